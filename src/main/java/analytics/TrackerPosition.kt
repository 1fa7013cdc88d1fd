/*
 * Maps a tracker's hand, or unknown, to the lowercase string events send.
 */
package analytics

/**
 * Which hand a tracker is worn on, as the tracker analytics event sends it.
 */
enum class TrackerPosition(val value: String) {
    LEFT("left"),
    RIGHT("right"),
    UNKNOWN("unknown"),
}
