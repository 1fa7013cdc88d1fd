package app.audio

/** Where the workout's music comes from, as the audio settings keep it. */
typealias MusicSource = app.monitor.MusicSource
