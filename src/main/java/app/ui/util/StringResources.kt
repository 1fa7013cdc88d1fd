/*
 * Turns the filter's selection into a WorkoutsFilterRequest in one call with no side effects. Most
 * empty selections become null, which leaves that field out of the request. Status and bookmark
 * are expressed as lists of workout ids.
 */
package app.ui.util

import app.workout2.StatusFilterItem
import app.workout2.WorkoutsFilterRequest
import app.workout2.WorkoutsFilterSelectionState

/**
 * The workout filter's request from its selection (written new: the filter's view model calls it). The status
 * and the bookmark choose by the profile's workout ids, which the request's where-input can hold: completed
 * workouts are the completed and the tracked completed ones; "new to you" leaves them out.
 */
object StringResources {
    fun buildFilterRequest(
        state: WorkoutsFilterSelectionState,
        allWorkouts: List<Int>?,
        allSubtypes: List<Int>?,
        allEquipment: List<Int>?
    ): WorkoutsFilterRequest {
        // The two lists are joined, widened to Long and de-duplicated, and a null list counts as
        // empty. For example, [1, 2] and [2, 3] give [1, 2, 3].
        val completed = ((allSubtypes ?: emptyList()) + (allEquipment ?: emptyList())).map { it.toLong() }.distinct()
        // This is null rather than empty when the bookmark is off, so the bookmark adds no id
        // restriction.
        val bookmarked = if (state.isBookmarked) (allWorkouts ?: emptyList()).map { it.toLong() } else null
        // COMPLETED forces true and NEW_TO_YOU forces false; any other item falls back to
        // statusAsBoolean.
        val isCompleted = when (state.statusFilterItem) {
            StatusFilterItem.COMPLETED -> true
            StatusFilterItem.NEW_TO_YOU -> false
            else -> state.statusAsBoolean
        }
        // Completed plus bookmark keeps the overlap: bookmarked [1, 4] and completed [1, 2, 3]
        // give [1]. Completed alone gives all completed ids, and otherwise only the bookmark list,
        // or null, is used.
        val workoutIds = when {
            isCompleted == true -> bookmarked?.filter { it in completed } ?: completed
            else -> bookmarked
        }
        // For new-to-you the completed ids go to excludedWorkoutIds instead. isBookmarked is sent
        // as true or null, never false. durations is sent even when empty.
        return WorkoutsFilterRequest(
            isCompleted = isCompleted,
            isBookmarked = state.isBookmarked.takeIf { it },
            workoutTypes = state.workoutTypes,
            durations = state.durationFilterItems.map { it.minutes },
            trainerIds = state.selectedTrainerIds.map { it.toLong() }.takeIf { it.isNotEmpty() },
            workoutLevels = state.comboLevelFilterItems.map { it.key }.takeIf { it.isNotEmpty() },
            workoutSubtypes = state.workoutSubtypeFilterItems.map { it.rawValue }.takeIf { it.isNotEmpty() },
            areTrackersRequired = state.trackersOptionalFlag,
            isTutorial = state.isTutorial,
            workoutIds = workoutIds,
            excludedWorkoutIds = completed.takeIf { isCompleted == false },
            equipment = state.workoutEquipmentFilterItems.map { it.tag }.takeIf { it.isNotEmpty() }
        )
    }
}
