/*
 * Turns each emitted list of remote trackers into the next connection panel state in a shared
 * MutableStateFlow. It checks whether the assigned lead and rear trackers are connected and
 * compares that with the states already stored, to spot recoveries. It then writes a new label,
 * per-tracker states and visibility. It plays an error sound when the panel first appears, and
 * sets a shared job in ScreenComposables that is launched or cancelled.
 */
package app.tracking.flow

import app.bottomsheet.SuspendTask
import app.drill2.BothTrackersAssigned
import app.remote.SoundPlayer
import app.tracking.state.ConnectionState
import app.tracking.state.TrackerConnectionState
import app.util2.ScreenComposables
import app.workout2.PanelPresented
import app.workout2.RemoteTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TrackerStateCollector(
    private val previousAssigned: BothTrackersAssigned?,
    private val assigned: BothTrackersAssigned,
    private val trackerService: CoroutineScope,
    private val soundPlayer: SoundPlayer,
    private val context: MutableStateFlow<TrackerConnectionState>
) : FlowCollector<List<RemoteTracker>> {

    /**
     * Each call reads context.value and overwrites it, so the result depends on the state left by
     * the previous emission.
     */
    override suspend fun emit(trackersList: List<RemoteTracker>) {
        val assignedLead = assigned
        val assignedRear = assigned

        // A tracker is only ok when it is connected and the tracker under the previous id, if listed, is connected too
        val leadInList = trackersList.find { it.id == assignedLead.leadTrackerId }
        // A missing assigned tracker is not ok, but an absent tracker under the earlier id does
        // not block it, since that check defaults to true.
        val leadOk = (leadInList?.isConnected ?: false) &&
                (trackersList.find { it.id == previousAssigned?.leadTrackerId }?.isConnected ?: true)

        val rearInList = trackersList.find { it.id == assignedRear.rearTrackerId }
        val rearOk = (rearInList?.isConnected ?: false) &&
                (trackersList.find { it.id == previousAssigned?.rearTrackerId }?.isConnected ?: true)

        val currentState = context.value
        val leadState = currentState.leadTrackerState
        val rearState = currentState.rearTrackerState

        // These are read from the stored state, so a tracker that was down or has just recovered
        // still counts as recently lost.
        val leadRecentlyLost = leadState == ConnectionState.DISCONNECTED ||
                leadState == ConnectionState.RECONNECTED

        val rearRecentlyLost = rearState == ConnectionState.DISCONNECTED ||
                rearState == ConnectionState.RECONNECTED


        // Reconnecting labels take priority over connected labels.
        val statusText = when {
            !leadOk && !rearOk -> "Trackers Reconnecting   "
            !leadOk -> "Lead Tracker Reconnecting   "
            !rearOk -> "Rear Tracker Reconnecting   "
            else -> {
                when {
                    leadRecentlyLost && rearRecentlyLost -> "Trackers Connected"
                    leadRecentlyLost -> "Lead Tracker Connected"
                    rearRecentlyLost -> "Rear Tracker Connected"
                    else -> "Trackers Connected"
                }
            }
        }

        val leadConnectionState = when {
            // Example: the lead was DISCONNECTED and is now ok, so it becomes RECONNECTED, and
            // later emissions keep RECONNECTED while it stays ok.
            leadRecentlyLost && leadOk -> ConnectionState.RECONNECTED
            leadOk -> ConnectionState.CONNECTED
            else -> ConnectionState.DISCONNECTED
        }

        val rearConnectionState = when {
            rearRecentlyLost && rearOk -> ConnectionState.RECONNECTED
            rearOk -> ConnectionState.CONNECTED
            else -> ConnectionState.DISCONNECTED
        }

        // The panel stays shown after a recovery and hides only once both trackers are ok and both
        // stored states are CONNECTED.
        val showRed = !leadOk || !rearOk || leadRecentlyLost || rearRecentlyLost


        // Sound plays only on the hidden-to-shown change, not on every emission while the panel is
        // up.
        if (!currentState.isVisible && showRed && ScreenComposables.soundEnabled) {
            soundPlayer.playSound(PanelPresented.ERROR)
        }


        val nextState = TrackerConnectionState(
            isVisible = showRed,
            label = statusText,
            leadTrackerState = leadConnectionState,
            rearTrackerState = rearConnectionState,
            isEllipsisVisible = !leadOk || !rearOk
        )
        context.value = nextState

        // Cancelling first keeps a single job in ScreenComposables.job; context.value is the state
        // just written here.
        if (leadOk && rearOk && context.value.isVisible) {
            ScreenComposables.job?.cancel(null)
            ScreenComposables.job = trackerService.launch(block = SuspendTask(context, null, 7))
        } else {
            // Cancels any job launched by an earlier emission.
            ScreenComposables.job?.cancel()
        }
    }
}
