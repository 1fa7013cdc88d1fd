/*
 * Derives a connected-tracker count from the tracker manager's adapter state. A coroutine on the
 * given scope copies whether the count is above zero into batteryState, and disconnectEvents emits
 * Unit each time the count falls.
 */
package gr

import a6.ExpandableHolder
import analytics.AnalyticsTracker
import android.app.Application
import app.ble.BleConnectionState
import app.ble.callbacks.TrackerBleManager
import app.ble.callbacks.TrackerManager
import app.filter.NavigationManager
import app.injection2.Singleton
import app.profile5.UserProfileRepository
import dialogs.DialogState
import fn.TrackerBatteryState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.launch

/**
 * The trackers' item of the workout setup: whether the trackers are connected (for the start
 * click's prompts, [batteryState]) and [disconnectEvents], one each time a connected tracker drops.
 */
class TrackerSetupViewModel(
    application: Application,
    val holder: DialogState,
    val userRepository: UserProfileRepository,
    val trackerManager: TrackerManager,
    val navigationManager: NavigationManager,
    scope: CoroutineScope,
    val features: Singleton,
    val trackerPanel: ExpandableHolder,
    val analytics: AnalyticsTracker,
) {
    val batteryState = TrackerBatteryState(application, trackerManager)

    private val connectedCount: Flow<Int> = trackerManager.adapterState.map { trackers ->
        trackers.count {
            // Each item of the adapter state must be a TrackerBleManager, or this cast throws.
            val state = (it as TrackerBleManager).connectionState
            state == BleConnectionState.CONNECTED || state == BleConnectionState.READY
        }
    }

    /**
     * The fold pairs each count with the one before it, starting from the seed (0, 0), and drop(1)
     * discards that seed. For counts 2, 1, 1 the pairs are (0,2), (2,1), (1,1), so only the step
     * from 2 to 1 emits.
     */
    val disconnectEvents: Flow<Unit> = connectedCount
        .runningFold(0 to 0) { (_, previous), count -> previous to count }
        .drop(1)
        .filter { (previous, count) -> count < previous }
        .map { }

    init {
        scope.launch { connectedCount.collect { batteryState.trackersConnected.value = it > 0 } }
    }
}
