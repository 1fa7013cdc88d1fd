/*
 * Applies events from two flows to a WorkoutDetailsViewModel: kind 0 casts each value to
 * WorkoutFinishedAppEvent, and any other kind casts it to SessionAppEvent with a WorkoutType
 * payload. TimedSlot results collect in pendingEvents. They are passed to loadWorkoutDetails, then
 * cleared, only while the workout details route is current and the slot's isBrideLix is true.
 */
package app.compose4

import androidx.lifecycle.viewModelScope
import app.events.SessionAppEvent
import events.WorkoutFinishedAppEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import milestones.Milestone
import results.PendingResult
import app.workout2.TimedSlot
import app.workout2.WorkoutType
import tasks.ViewModelTask

/**
 * Collects events for a [WorkoutDetailsViewModel]; [kind] selects the handler.
 */
class WorkoutSessionCollector(
    val viewModel: WorkoutDetailsViewModel,
    val kind: Int,
) : FlowCollector<Any?> {

    suspend fun onWorkoutFinished(event: WorkoutFinishedAppEvent) {
        val milestoneTracker = viewModel.milestoneTracker
        val navigationManager = viewModel.navigationManager
        val pendingEvents = viewModel.pendingEvents
        val result = event.event
        if (result is TimedSlot) {
            // Every TimedSlot is queued whatever the current route is, so results that arrive
            // elsewhere are kept until a later event on the details route flushes them.
            pendingEvents.add(PendingResult(result.id, result.isBrideLix))
        }
        if (navigationManager.currentRoute() ==
            "/workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}"
        ) {
            if (result is TimedSlot && result.isBrideLix) {
                milestoneTracker.record(Milestone.FIRST_WORKOUT)
                // Passes the source of every queued result, including the one just added; clearing
                // afterwards stops any of them being passed twice.
                viewModel.loadWorkoutDetails(result.id, true, pendingEvents.map { it.source })
                pendingEvents.clear()
            }
        } else {
            val route = navigationManager.currentRoute()
            // A null route is treated like any route outside live settings, so loading is flagged
            // then too.
            if (route == null || !route.startsWith("/liveSettings/")) {
                viewModel.isLoading = true
                if (result is TimedSlot && result.isBrideLix) {
                    milestoneTracker.record(Milestone.FIRST_WORKOUT)
                }
            }
        }
        // Launched after every event, whichever route branch ran.
        viewModel.viewModelScope.launch(block = ViewModelTask(viewModel, 12))
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> onWorkoutFinished(value as WorkoutFinishedAppEvent)
            else -> {
                val event = value as SessionAppEvent
                viewModel.onConnectionEvent(event.event.payload as WorkoutType)
                val workoutTypeState = viewModel.workoutTypeState
                workoutTypeState.value = event.event.payload as WorkoutType
            }
        }
    }
}
