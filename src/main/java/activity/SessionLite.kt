package activity

/**
 * A session as the activity summaries count it: its length in seconds (null when unknown) and
 * whether it was completed or ended as a segment.
 */
data class SessionLite(
    val totalDurationSeconds: Long?,
    val isCompleteOrSegmented: Boolean,
)
