package remote

import kotlinx.coroutines.flow.MutableStateFlow
import model.TrackerState

/**
 * The trackers' states from the console's last tracker status message, in the console's order.
 */
class TrackerStatusRepository {
    val deviceStateFlow = MutableStateFlow<List<TrackerState>>(emptyList())
}
