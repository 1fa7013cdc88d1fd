/*
 * Runs one of two loads in a coroutine scope and writes the results directly into the owner view
 * model's fields.
 */
package app.filter2

import kotlinx.coroutines.CoroutineScope

// caseIndex 0 refreshes the user profile, any other value loads the equipment list
class ProfileAndEquipmentLoader(
    val owner: WorkoutListFilterViewModel,
    val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is ignored; only owner and caseIndex are kept.
     */
    constructor(owner: WorkoutListFilterViewModel, continuation: Any?, caseIndex: Int) : this(owner, caseIndex)

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                owner.runningTime.apply {
                    refreshProfile()
                    // Read after refreshProfile returns; a null profile sets all three fields to
                    // null.
                    owner.allWorkouts = profileState.value?.workoutBookmarkedIds
                    owner.allSubtypes = profileState.value?.workoutCompletedIds
                    owner.allEquipment = profileState.value?.trackedWorkoutCompletedIds
                }
            }

            else -> {
                val result = owner.getAll.getEquipments()
                if (result.isSuccess) {
                    // On failure equipmentById is left as it was. Equipment without a filterTag is
                    // dropped, and on a repeated tag the later item wins.
                    owner.equipmentById = (result.getOrNull() ?: emptyList())
                        .mapNotNull { workoutEquipment ->
                            workoutEquipment.filterTag?.let { it to workoutEquipment }
                        }
                        .toMap()
                }
            }
        }
    }
}
