package trackers

import kotlinx.coroutines.flow.MutableStateFlow
import model.ConnectionStatus

/** One tracker as the setup screens see it; an ignored tracker does not count as connected. */
data class TrackerConnectionState(
    val id: String,
    val status: ConnectionStatus,
    val isIgnored: Boolean = false,
)

/** The trackers that the app knows and their link states. */
class TrackerConnectionRepository {
    val trackerStates = MutableStateFlow<List<TrackerConnectionState>>(emptyList())
}
