/*
 * Coroutine bodies that view models launch by an integer kind, where the owner and argument are
 * cast to what that kind needs. Kind 8 stores the workout count for a filter request in the filter
 * view model and then relabels its apply button. Any other kind throws IllegalArgumentException.
 */
package app.compose5

import app.filter2.WorkoutListFilterViewModel
import app.logging.BreadcrumbLogger
import app.workout2.WorkoutsFilterRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body that the view models launch by kind (written new, from its one caller): kind 8 counts the
 * workouts that the workout filter's request matches and sets the apply button's label from the count. A failed
 * count is reported and leaves the button as it was.
 */
class CoroutineTask(
    val owner: Any,
    val argument: Any?,
    val continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            8 -> {
                // The owner must be the filter view model and the argument a
                // WorkoutsFilterRequest; anything else throws ClassCastException.
                val viewModel = owner as WorkoutListFilterViewModel
                try {
                    viewModel.trainerCount.value =
                        WorkoutListFilterViewModel.fetchWorkoutCount(viewModel, argument as WorkoutsFilterRequest)
                } catch (cancelled: CancellationException) {
                    // Cancellation is rethrown so a cancelled count stops the coroutine instead of
                    // being reported as a failure.
                    throw cancelled
                } catch (failure: Exception) {
                    BreadcrumbLogger.reportException(failure)
                    // Returning here skips the label update, so the button keeps its previous
                    // text.
                    return
                }
                // The label is refreshed only after the new count is stored, so it is built from
                // that count.
                WorkoutListFilterViewModel.updateFilterLabel(viewModel)
            }
            else -> throw IllegalArgumentException("no coroutine of kind $kind")
        }
    }
}
