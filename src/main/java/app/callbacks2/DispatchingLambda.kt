/*
 * Routes a one-argument callback by its kind code; only kind 5 does anything, and every kind
 * returns Unit.
 */
package app.callbacks2

import android.bluetooth.BluetoothDevice
import app.ble.callbacks.TrackerBleManager
import app.ble.callbacks.TrackerController
import app.ble.callbacks.TrackerManager
import app.status.TrackerStateList

/**
 * One-argument callbacks chosen by kind; target is cast to the owner that kind serves.
 * Kind 5: a tracker found by the tracker scan joins the manager's trackers (once per address) and
 * is started in run mode; its events go to the manager's event stream.
 */
class DispatchingLambda(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            5 -> {
                // Kind 5 needs a TrackerManager target, a BluetoothDevice argument and only
                // TrackerBleManager entries in the list, or a cast throws.
                val manager = target as TrackerManager
                val device = arg as BluetoothDevice
                val trackers = manager.adapterState.value
                // A tracker already held at the device's address is skipped: with A and B held, a
                // scan of B changes nothing, while a scan of C leads to [A, B, C].
                if (trackers.none { (it as TrackerBleManager).deviceAddress == device.address }) {
                    val tracker = TrackerBleManager(device.address) { _, event -> manager.events.tryEmit(event) }
                    // A fresh list replaces the held one so that the state flow takes a new value;
                    // adding to the held list would leave the flow's value unchanged.
                    manager.adapterState.value = TrackerStateList().apply {
                        addAll(trackers)
                        add(tracker)
                    }
                    TrackerController.startWithRunMode(tracker)
                }
            }
        }
        return Unit
    }
}
