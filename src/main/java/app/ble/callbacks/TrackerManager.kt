/*
 * Coordinates BLE tracker discovery. Construction launches two collectors in scope, one for the
 * Bluetooth state and one for the scanning state, and StateCollector feeds their values back
 * through startIfReady, discovery.stopScan and the events flow. adapterState holds the tracker
 * controllers, trackedPositions holds the hand positions, and discovery.devices holds the devices
 * already found. reset clears these and may restart discovery, while stop first switches each
 * tracker to DISABLE. startIfReady starts discovery only when the user has an active subscription,
 * all permissions are held, Bluetooth is on and positions remain.
 */
package app.ble.callbacks

import android.content.Context
import app.callbacks2.DispatchingLambda
import app.events.EventDispatcher
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import app.state.DialogState
import app.status.TrackerMode
import app.status.TrackerStateList
import app.strike.ImpactMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TrackerManager(
    context: Context,
    private val scope: CoroutineScope,
    private val factory: TrackerFactory,
    val discovery: BleDiscoveryTracker,
    val bluetooth: BluetoothStateManager,
    val permissions: PermissionChecker,
    internal val eventBus: EventDispatcher,
    private val userRepository: UserProfileRepository
) {

    private val log = BreadcrumbLogger("TrackerManagerBle")

    val adapterState = MutableStateFlow(TrackerStateList())
    @get:JvmName("eventStream")
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 100)

    /** The tracker events: adapter state, scanning and what the trackers report. */
    fun getEvents(): SharedFlow<Any> = events

    /** Written new: whether the user closed the trackers' notice (the workout details' action 16 sets it). */
    val promptDismissed = MutableStateFlow(false)

    fun setDismissed(dismissed: Boolean) {
        promptDismissed.value = dismissed
    }

    /**
     * Starts with the right and left hand positions. StateCollector picks between restarting
     * controllers and calling startIfReady by whether this list is empty.
     */
    internal val trackedPositions =
        DialogState<Any>(listOf(ImpactMode.RIGHT_HAND, ImpactMode.LEFT_HAND))

    init {
        scope.launch {
            TrackerCollectorJob(0, this@TrackerManager).run()
        }
        scope.launch {
            TrackerCollectorJob(1, this@TrackerManager).run()
        }
    }

    fun reset(start: Boolean) {
        adapterState.value = TrackerStateList()
        // Clearing pending and discovery.devices lets the same devices be found and assigned again
        // on the next scan.
        trackedPositions.holders.forEach { holder -> (holder as PositionHolder).pending = null }
        discovery.devices.clear()
        if (start) startIfReady()
    }

    fun stop(start: Boolean) {
        (adapterState.value as List<TrackerController>).forEach { tracker ->
            val bleManager = tracker as TrackerBleManager
            // Each tracker is set to DISABLE before reset drops it from adapterState.
            bleManager.log("sleep")
            bleManager.setMode(TrackerMode.DISABLE)
        }
        reset(start)
    }

    fun startIfReady() {
        val user = userRepository.profileState.value
        // If there is no profile, subscription or status, discovery is not started.
        val subscription = user?.subscription ?: return
        val status = subscription.status ?: return
        if (!status.isActive || !permissions.hasAllPermissions() || !bluetooth.isEnabled() || trackedPositions.items.isEmpty()) {
            return
        }
        discovery.start(DispatchingLambda(5, this))
    }
}
