/*
 * Exercise entry with a title; imageUrl may be omitted when constructing.
 */
package app.workout.state

data class WorkoutExerciseState(
    val title: String,
    val imageUrl: String = "",
)
