package drills

/** The video player's name for what plays during a drill (drill.info.MusicSource). */
typealias MusicSource = drill.info.MusicSource
