package trackers

import model.ConnectionStatus
import sessionstate.SessionState

/** Pairs the trackers for a session and brings back the links that dropped. */
class TrackerPairingRepository(private val connections: TrackerConnectionRepository) {
    /** The last session state seen; the pairing follows the session. */
    var sessionState: SessionState? = null
        private set

    fun onSessionEvent(state: SessionState?) {
        sessionState = state
    }

    /** Every known tracker that is not ignored and has dropped its link is connected again. */
    suspend fun restoreConnections() {
        connections.trackerStates.value = connections.trackerStates.value.map {
            if (it.status == ConnectionStatus.DISCONNECTED && !it.isIgnored) {
                it.copy(status = ConnectionStatus.CONNECTING)
            } else {
                it
            }
        }
    }
}
