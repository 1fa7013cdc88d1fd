/*
 * Immutable equipment entry pairing a display name with its icon URL.
 */
package app.workout.state

data class WorkoutEquipmentState(
    val name: String,
    val iconUrl: String,
)
