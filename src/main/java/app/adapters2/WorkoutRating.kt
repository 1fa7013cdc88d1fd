/*
 * Holds a rating and optional comment for one workout, with an optional session id.
 */
package app.adapters2

data class WorkoutRating(
    val rating: Int,
    val workoutId: Int,
    val comment: String?,
    val sessionId: String?,
)
