package app.playback.state

/**
 * The radio player's availability changed.
 */
data class StatusEvent(val status: AvailabilityState) : PlayerEvent()
