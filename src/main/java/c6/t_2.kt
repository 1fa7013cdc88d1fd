package c6

/** Media3's analytics listener, the name under which AppModule.providePlayer attaches one to the player. */
typealias t_2 = androidx.media3.exoplayer.analytics.AnalyticsListener
