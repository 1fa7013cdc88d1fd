/*
 * Assigns a pair of trackers for a given move from incoming strikes and keeps its progress in a
 * shared state flow. The first strike while unassigned records its tracker and starts a six-second
 * timeout. A strike from a different tracker completes the pair, cancels the pending entry for
 * count and launches the owner's map handler with both trackers' orientations.
 */
package app.flow2

import app.drill2.Assignment
import app.drill2.BothTrackersAssigned
import app.drill2.FirstTrackerAssigned
import app.drill2.UnassignedEvent
import app.drill2.UnassignedReason
import app.strike.Strike
import app.workout2.WorkoutMove
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StrikeHandler(
    private val session: PlayerTrackerAssigner,
    private val stateFlow: MutableStateFlow<Assignment>,
    private val punchType: WorkoutMove,
    private val scope: CoroutineScope,
    private val count: Int
) : FlowCollector<Strike> {
    override suspend fun emit(value: Strike) {
        session.logger.debug("Received strike: $value")
        val currentState = stateFlow.value
        if (currentState is UnassignedEvent) {
            stateFlow.value = FirstTrackerAssigned(value.trackerId, value.orientation, punchType)
            session.job?.cancel()
            session.job = scope.launch(Dispatchers.Default) {
                delay(6000L)
                if (stateFlow.value is FirstTrackerAssigned) {
                    stateFlow.value = UnassignedEvent(UnassignedReason.TIMEOUT)
                }
            }
            return
        }
        if (currentState is FirstTrackerAssigned) {
            if (value.trackerId != currentState.trackerId) {
                // The tracker recorded earlier fills the first two slots, and the new one fills
                // the last two.
                stateFlow.value = BothTrackersAssigned(
                    currentState.trackerId, currentState.trackerOrientation,
                    value.trackerId, value.orientation,
                    punchType
                )
                session.pendingByTag.remove(count)?.cancel()
                session.owner.launchMapHandler(
                    mapOf(
                        currentState.trackerId to currentState.trackerOrientation,
                        value.trackerId to value.orientation
                    )
                )
                return
            }
            // A repeat strike from the same tracker resets the assignment only when its
            // orientation matches the recorded one. A different orientation leaves the state
            // unchanged.
            if (value.orientation == currentState.trackerOrientation) {
                stateFlow.value = UnassignedEvent(UnassignedReason.WRONG_PUNCH)
                return
            }
        }
        // Strikes that arrive after both trackers are assigned have no effect.
        if (currentState is BothTrackersAssigned) {
            return
        }
    }
}
