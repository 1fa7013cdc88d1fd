/*
 * Holds the user's workout filter choices and derives values from them. Two properties turn
 * choices into nullable booleans, and countAppliedFilters computes a count from the current
 * selections. The stored filtersAppliedCount field is independent of that method; nothing in this
 * class sets one from the other.
 */
package app.workout2

import api.enums.WorkoutSubtype
import app.session.ComboLevel
import com.cynenix.base.model.WorkoutTrainer

data class WorkoutsFilterSelectionState(
    val filtersAppliedCount: Int,
    val statusFilterItem: StatusFilterItem,
    val contentTypeFilterItem: ContentTypeFilterItem,
    val roundFilterItems: Set<WorkoutTrainer>,
    val durationFilterItems: List<DurationFilterItem>,
    val comboLevelFilterItems: Set<ComboLevel>,
    val workoutSubtypeFilterItems: Set<WorkoutSubtype>,
    val workoutEquipmentFilterItems: Set<EquipmentFilterItem>,
    val selectedTrainerIds: Set<Int>,
    val areTrackersOptional: Boolean,
    val isBookmarked: Boolean,
    val workoutTypes: Set<WorkoutType>?,
    val isTutorial: Boolean
) {
    val isNotSkillsContent: Boolean
        get() = contentTypeFilterItem != ContentTypeFilterItem.SKILLS

    /**
     * False only when trackers are marked optional and the content type is not SKILLS, otherwise
     * null; for example optional trackers with SKILLS content give null.
     */
    val trackersOptionalFlag: Boolean?
        get() = if (areTrackersOptional && isNotSkillsContent) false else null

    /**
     * COMPLETED maps to true, MISSED to false, and any other status to null.
     */
    val statusAsBoolean: Boolean?
        get() = when (statusFilterItem) {
            StatusFilterItem.COMPLETED -> true
            StatusFilterItem.MISSED -> false
            else -> null
        }

    /**
     * Status, content type, trackers, bookmark and durations add at most one each when off their
     * baseline, while trainers, rounds, combo levels, subtypes and equipment add one per selected
     * item. Example: COMPLETED status, three durations and two trainers give 1 + 1 + 2 = 4.
     * workoutTypes and isTutorial never add to the count.
     */
    fun countAppliedFilters(): Int {
        var applied = 0
        if (statusFilterItem != StatusFilterItem.ALL) applied++
        if (contentTypeFilterItem != ContentTypeFilterItem.WORKOUTS) applied++
        if (areTrackersOptional) applied++
        if (isBookmarked) applied++
        if (durationFilterItems.isNotEmpty()) applied++
        applied += selectedTrainerIds.size
        applied += roundFilterItems.size
        applied += comboLevelFilterItems.size
        applied += workoutSubtypeFilterItems.size
        applied += workoutEquipmentFilterItems.size
        return applied
    }
}
