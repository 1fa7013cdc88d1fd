package app.navigation2

import app.workout2.WorkoutFilter
import app.workout2.WorkoutType

data class WorkoutPickerParams(
    val title: String? = null,
    val tabsToShow: List<WorkoutType> = WorkoutPickerDestination.defaultTabs,
    val initialTabSubType: String? = "boxing",
    val workoutsSpec: WorkoutFilter = WorkoutFilter(),
    val pickWorkout: Boolean = false
) {
    override fun toString(): String =
        "Params(title=$title, tabsToShow=$tabsToShow, initialTabSubType=$initialTabSubType, " +
            "workoutsSpec=$workoutsSpec, pickWorkout=$pickWorkout)"
}
