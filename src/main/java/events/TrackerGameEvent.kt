package events

/**
 * What happened in the tracker game.
 */
enum class TrackerGameEvent {
    FINISHED
}
