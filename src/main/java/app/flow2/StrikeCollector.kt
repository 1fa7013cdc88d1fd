/*
 * Runs a two-step tracker assignment from incoming strikes and keeps its progress in a shared
 * state flow. The first strike while unassigned records its tracker and starts a six-second
 * timeout on the session's shared job. A later strike from a different tracker completes the pair,
 * while a repeat from the same tracker resets to unassigned. Once both trackers are assigned,
 * further strikes have no effect.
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

class StrikeCollector : FlowCollector<Strike> {
    private val session: PlayerTrackerAssigner
    private val stateFlow: MutableStateFlow<Assignment>
    private val scope: CoroutineScope
    private val count: Int

    constructor(
        session: PlayerTrackerAssigner,
        stateFlow: MutableStateFlow<Assignment>,
        scope: CoroutineScope,
        count: Int
    ) {
        this.session = session
        this.stateFlow = stateFlow
        this.scope = scope
        this.count = count
    }

    override suspend fun emit(value: Strike) {
        session.logger.debug("Received strike: $value")
        when (val current = stateFlow.value) {
            is UnassignedEvent -> {
                // The move is fixed to V6_KICK here, whatever the strike was.
                stateFlow.value = FirstTrackerAssigned(value.trackerId, value.orientation, WorkoutMove.V6_KICK)
                // Restart the timeout that resets the assignment if no second tracker strikes
                session.job?.cancel()
                session.job = scope.launch(Dispatchers.Default) {
                    delay(6000L)
                    // This check makes the timeout do nothing when a second tracker or a wrong
                    // strike has already changed the state within the 6000 ms.
                    if (stateFlow.value is FirstTrackerAssigned) {
                        stateFlow.value = UnassignedEvent(UnassignedReason.TIMEOUT)
                    }
                }
            }

            is FirstTrackerAssigned -> {
                if (value.trackerId == current.trackerId) {
                    stateFlow.value = UnassignedEvent(UnassignedReason.WRONG_PUNCH)
                } else {
                    // The tracker that just struck fills the first two slots, and the earlier one
                    // fills the last two.
                    stateFlow.value = BothTrackersAssigned(
                        value.trackerId, value.orientation,
                        current.trackerId, current.trackerOrientation,
                        WorkoutMove.V6_KICK
                    )
                    // Removes and cancels the pending entry keyed by this collector's count, if
                    // there is one.
                    session.pendingByTag.remove(count)?.cancel()
                }
            }

            is BothTrackersAssigned -> {
            }
        }
    }
}
