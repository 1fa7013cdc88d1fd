/*
 * Streak record with untyped, nullable start and end times and an integer length.
 */
package app.graphql

data class CurrentStreak (
    val endedAt: Any?,
    val length: Int,
    val startedAt: Any?
)
