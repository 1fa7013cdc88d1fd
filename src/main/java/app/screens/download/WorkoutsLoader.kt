/*
 * Runs one suspending job chosen by pcaseId; WorkoutsViewModel launches cases 0 and 1 from init
 * and case 2 from refreshItemStates. Loading sets loadingState to idle, reads the cached download
 * states, then fetches the workouts that are not downloaded. Those become cards keyed by
 * identifier, followed by LoadDone and a refresh. Any exception is reported and turned into an
 * error state instead.
 */
package app.screens.download

import app.callbacks2.FlowEmitDispatcher
import app.events.WorkoutDownloadAppEvent
import app.network3.ScreenUtils
import app.session.Workout
import app.workout2.IdleState
import app.workout2.LoadDone
import app.workout2.WorkoutsFilterRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance

// Case 0 collects events, case 1 loads the workouts, any other case refreshes after a delay.
internal class WorkoutsLoader(
    private val viewModel: WorkoutsViewModel,
    private val pcaseId: Int
) {
    suspend fun run() {
        // Every value other than 0 and 1, not just 2, takes the delayed-refresh path.
        when (pcaseId) {
            0 -> {
                collectEvents()
            }
            1 -> {
                loadWorkouts()
            }
            else -> {
                delayAndRefresh()
            }
        }
    }

    /**
     * collect suspends for the life of the view-model scope; each matching event goes to a
     * FlowEmitDispatcher built with this view model.
     */
    private suspend fun collectEvents() {
        // Only download events refresh the list (the filter of EventFilterCollector's case 17).
        viewModel.eventBus.eventFlow.filterIsInstance<WorkoutDownloadAppEvent>().collect(
                    FlowEmitDispatcher(
                        6,
                        viewModel
                    )
        )
    }

    private suspend fun loadWorkouts() {
        val downloadStates = viewModel.downloadStates
        val loadingState = viewModel.loadingState
        val itemsState = viewModel.itemsState
        // Set before any I/O; both the success path and the catch block replace it, so an
        // exception does not leave it idle.
        loadingState.value = IdleState.INSTANCE
        try {
            val downloadedWorkouts = viewModel.videoCacheService.getDownloadStates()

            // Stored before the fetch because the exclusion list below is read back from this
            // flow.
            downloadStates.value = downloadedWorkouts

            // Downloaded ids are turned from Int into Long and excluded: downloads {3, 7} give
            // [3L, 7L].
            val filter = WorkoutsFilterRequest(
                isTutorial = false,
                excludedWorkoutIds = downloadStates.value.keys.map { it.toLong() }
            )
            val session = viewModel.workoutsService.fetchWorkouts(filter)
            // A failed Result is rethrown so that the catch block handles it the same way as an
            // exception thrown directly.
            if (session.isFailure) {
                throw session.exceptionOrNull() ?: RuntimeException("Unknown error")
            }
            val response = session.getOrThrow()
            // associateBy keeps the last card when two share an identifier.
            val workouts = response.items
                .map { (it as Workout).toDownloadCard(viewModel.application.resources) }
                .associateBy { it.identifier }
            itemsState.value = workouts
            loadingState.value = LoadDone.INSTANCE
            // Called after itemsState is set, so refreshItemStates only starts fetches for
            // downloaded ids that still lack a card.
            viewModel.refreshItemStates()
        } catch (e: Exception) {
            e.toString()
            viewModel.logger.reportException(e)
            loadingState.value = ScreenUtils.errorStateFrom(e)
        }
    }

    private suspend fun delayAndRefresh() {
        // Waits 3 seconds between polls of the download states.
        delay(3000L)
        viewModel.refreshItemStates()
    }
}
