/*
 * Bundles a console service with an optional tracker assignment lookup, so the trackers can be set
 * up again when the console returns. The scope, client and connection flow are read through from
 * the service rather than stored, and the disconnect flag is the only state this class keeps
 * itself. sendOrientations copies the given list before handing it to the sender.
 */
package app.console3

import app.drill2.BothTrackersAssigned
import app.remote3.RemoteClient
import com.cynenix.remote.common.message.tracker.SelectTrackerOrientationsRemoteRequest.TrackerOrientation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the console's trackers set up through a workout: [TrackersReadyCollector] follows
 * whether the console is connected ([stateFlow]) and, once it is back after a disconnect
 * ([wasDisconnected]), the tracker orientations of the players' assignments are sent again:
 * [assigner] gives a player's two assigned trackers by player id (as
 * app.flow2.PlayerTrackerAssigner.getAssignedById does), null while none are assigned.
 */
class SetupUpdateContinuation(
    val consoleService: ConsoleService,
    val assigner: ((Int) -> BothTrackersAssigned?)?,
) {
    /**
     * Getters, not fields: each read returns the service's current value.
     */
    val scope: CoroutineScope get() = consoleService.coroutineScope
    val remoteClient: RemoteClient get() = consoleService.remoteClient
    /**
     * The Boolean connection flow, taken from the service on every access.
     */
    val stateFlow: StateFlow<Boolean> get() = consoleService.isConnected

    /** Set while the console is disconnected, so that its return sends the orientations again. */
    var wasDisconnected = false

    /** Sets the trackers running and sends their orientations (see [OrientationsSender]). */
    suspend fun sendOrientations(orientations: List<TrackerOrientation>) =
        OrientationsSender(consoleService, ArrayList(orientations)).send()
}
