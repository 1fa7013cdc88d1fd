package app.playback.state

/**
 * The radio player moved to a new playback state.
 */
data class PlaybackStateEvent2(val state: PlayerState) : PlayerEvent()
