package app.playback.state

/**
 * What the radio player reports to its listeners: a new song or a new station.
 */
sealed class PlayerEvent
