package app.playback.state

/**
 * Whether the radio player can be used: not asked yet, starting up, ready, or refused.
 */
enum class AvailabilityState { UNKNOWN, INITIALIZING, AVAILABLE, UNAVAILABLE }
