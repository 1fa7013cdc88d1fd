/*
 * A suspend function object that runs one workout action, chosen by mode. Only mode 2 exists, and
 * any other mode throws IllegalArgumentException. Mode 2 requires viewModel to be a
 * WorkoutsViewModel.
 */
package app.drill

import app.screens.download.WorkoutsViewModel
import app.screens.download.toDownloadCard
import kotlinx.coroutines.CoroutineScope

/**
 * The workout actions that view models launch, by kind. Kind 2 (the downloads screen) fetches one
 * cached workout that the loaded list lacks and shows it; a failed fetch is reported and leaves
 * the placeholder in place. Only kind 2 is written so far.
 */
class WorkoutActionCoroutine(
    private val viewModel: Any,
    private val workoutId: Int = 0,
    private val sessionId: String? = null,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            2 -> {
                val downloads = viewModel as WorkoutsViewModel
                val result = downloads.workoutsService.downloadWorkout(workoutId, sessionId)
                val workout = result.getOrNull()
                if (workout == null) {
                    // When the result holds no exception, a RuntimeException naming the workout id
                    // is reported in its place.
                    downloads.logger.reportException(result.exceptionOrNull() ?: RuntimeException("workout $workoutId"))
                    return
                }
                val item = workout.toDownloadCard(downloads.application.resources)
                // Adding to the map replaces any entry with the same id and assigns a new map, so
                // the state flow emits the change.
                downloads.itemsState.value = downloads.itemsState.value + (workoutId to item)
            }
            else -> throw IllegalArgumentException("no workout action of kind $mode")
        }
    }
}
