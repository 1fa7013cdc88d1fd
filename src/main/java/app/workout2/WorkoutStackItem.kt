/*
 * Holds one stack entry: an id, a completion flag and an optional punch goal.
 */
package app.workout2

data class WorkoutStackItem(
    val punchGoal: Int?,
    val isCompleted: Boolean,
    val id: String,
)
