/*
 * Keeps a StateFlow of whether enough trackers are present, fed from the tracker manager's adapter
 * state for as long as the given scope lives. Connect and disconnect requests go straight to that
 * manager.
 */
package app.tracker

import android.app.Application
import app.ble.callbacks.TrackerManager
import app.dialog.DialogState
import app.filter.NavigationManager
import app.profile5.UserProfileRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Connects the trackers of an onboarding screen through the tracker manager and tells whether a
 * tracker is connected for every tracked position.
 */
class TrackerConnectionController(
    val application: Application,
    val trackerManager: TrackerManager,
    val navigationManager: NavigationManager,
    val filter: Any?,
    val userRepository: UserProfileRepository,
    val scope: CoroutineScope,
    val completeAction: DialogState,
) {
    /**
     * Starts false, so isConnected reads false until adapterState first emits.
     */
    private val connected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = connected

    init {
        scope.launch {
            // Runs until the scope is cancelled, after which isConnected keeps its last value.
            // With three tracked positions, two trackers give false and three or more give true.
            // With zero positions, any non-empty list gives true and an empty one stays false.
            trackerManager.adapterState.collect { trackers ->
                connected.value = trackers.isNotEmpty() && trackers.size >= trackerManager.trackedPositions.items.size
            }
        }
    }

    /** Scanning needs every permission and Bluetooth on. */
    fun canConnect(): Boolean = trackerManager.permissions.hasAllPermissions() && trackerManager.bluetooth.isEnabled()

    fun connect() = trackerManager.startIfReady()

    /** Puts the trackers to sleep and forgets them, without scanning again. */
    fun disconnect() = trackerManager.stop(false)
}
