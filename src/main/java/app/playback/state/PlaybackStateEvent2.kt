package app.playback.state

/**
 * The radio player moved to a new playback state.
 */
data class PlaybackStateEvent(@JvmField val state: PlayerState) : PlayerEvent()

/** The state event under the name the radio player (app/radio/feed/FeedRadioPlayer.kt) and its collectors use. */
typealias PlaybackStateEvent2 = PlaybackStateEvent
