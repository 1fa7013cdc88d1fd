/*
 * Holds workout-picker options, all defaulted, so WorkoutPickerParams() shows
 * WorkoutTabRoute.workoutTypes with type "boxing".
 */
package app.navigation2

import app.workout2.WorkoutFilter

data class WorkoutPickerParams(
    val title: String? = null,
    val tabsToShow: List<String> = WorkoutTabRoute.workoutTypes,
    val workoutType: String? = "boxing",
    val workoutsSpec: WorkoutFilter = WorkoutFilter(),
    val pickWorkout: Boolean = false
) {
    /**
     * Prints "Params(" instead of the class name.
     */
    override fun toString(): String =
        "Params(title=$title, tabsToShow=$tabsToShow, workoutType=$workoutType, " +
            "workoutsSpec=$workoutsSpec, pickWorkout=$pickWorkout)"
}
