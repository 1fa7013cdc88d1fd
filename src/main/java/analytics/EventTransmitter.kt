package analytics

/** The analytics event stream under the name that AppModule imports. */
typealias EventTransmitter = AnalyticsTracker
