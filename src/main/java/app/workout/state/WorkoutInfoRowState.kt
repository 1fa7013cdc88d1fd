/*
 * Info row pairing a label with a value that may be null.
 */
package app.workout.state

data class WorkoutInfoRowState(
    val label: String,
    val value: String?,
)
