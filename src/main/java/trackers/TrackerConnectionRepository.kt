/*
 * Turns the status bar's tracker list into simple connection states that the setup screens
 * observe. The constructor starts a collector on the given scope, and that collector rewrites
 * trackerStates on every emission, so updates last only as long as that scope.
 */
package trackers

import app.statusbar.StatusBarState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.ConnectionStatus
import model.Status

/** One tracker as the setup screens see it; an ignored tracker does not count as connected. */
data class TrackerConnectionState(
    val id: String,
    val status: ConnectionStatus,
    val isIgnored: Boolean = false,
)

/**
 * The trackers that the app knows and their link states, as the console's tracker status gives them
 * (RemoteClientMonitor): a tracker on low battery is still connected, a docked one is ignored.
 */
class TrackerConnectionRepository(trackerStatus: StatusBarState, scope: CoroutineScope) {
    /**
     * Holds an empty list until the first emission, and each emission then replaces the whole
     * list.
     */
    val trackerStates = MutableStateFlow<List<TrackerConnectionState>>(emptyList())

    init {
        // Unconfined runs the collector on the caller's thread until its first suspension, so a
        // value that is already available can be mapped while the constructor is still running.
        scope.launch(Dispatchers.Unconfined) {
            trackerStatus.trackers.collect { trackers ->
                trackerStates.value = trackers.mapIndexed { index, tracker ->
                    val status = if (tracker.status == Status.DISCONNECTED) ConnectionStatus.DISCONNECTED else ConnectionStatus.CONNECTED
                    // Ids are list positions turned into strings, so the third tracker gets "2"
                    // and an id moves with any change in list order; the tracker's flag becomes
                    // isIgnored.
                    TrackerConnectionState("$index", status, tracker.flag)
                }
            }
        }
    }
}
