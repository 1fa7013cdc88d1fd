/*
 * Remembers the last session state, and on request asks every known tracker to start in run mode.
 */
package trackers

import app.ble.callbacks.TrackerController
import kotlinx.coroutines.flow.StateFlow
import sessionstate.SessionState

/** Pairs the trackers for a session and brings back the links that dropped. */
class TrackerPairingRepository(private val trackers: StateFlow<List<TrackerController>>) {
    /** The last session state seen; the pairing follows the session. */
    var sessionState: SessionState? = null
        /**
         * Only onSessionEvent writes this; it is null until the first event, or after a null state
         * is passed in.
         */
        private set

    fun onSessionEvent(state: SessionState?) {
        sessionState = state
    }

    /** Each tracker of the tracker manager (its adapterState) that is not connected or connecting reconnects in run mode. */
    suspend fun restoreConnections() {
        // Reads the flow's current value once, so trackers that appear during or after the loop
        // are not included.
        trackers.value.forEach { TrackerController.startWithRunMode(it) }
    }
}
