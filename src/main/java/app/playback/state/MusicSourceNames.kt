package app.playback.state

/** The live settings' name for where the workout's music comes from (app/monitor/MusicSource.kt). */
typealias MusicSource = app.monitor.MusicSource
