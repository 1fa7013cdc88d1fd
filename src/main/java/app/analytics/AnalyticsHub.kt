package app.analytics

/** The app's analytics under the name that AppModule.provideAnalyticsHub gives it. */
typealias AnalyticsHub = AppAnalytics
