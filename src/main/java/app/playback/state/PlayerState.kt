package app.playback.state

/**
 * The radio player's playback state as the app shows it; MO_MORE_SONG when the station ran out of music.
 */
enum class PlayerState { NOT_INITIALIZED, UNAVAILABLE, OFFLINE, WAITING, READY, PLAYING, PAUSED, STALLED, MO_MORE_SONG }
