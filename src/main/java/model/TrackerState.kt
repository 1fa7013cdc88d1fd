package model

/**
 * One tracker's state from the console's tracker status message: its [status] and [flag], set
 * while the tracker is docked (a docked tracker is not counted as ready).
 */
data class TrackerState(
    val status: Status,
    val flag: Boolean,
)
