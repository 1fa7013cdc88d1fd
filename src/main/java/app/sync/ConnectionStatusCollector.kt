/*
 * Collects connection events into a shared SyncQueue. For each device or tracker, it records any
 * serial number as eligible, stores the last connected state per address and counts
 * disconnections. Both input paths update the same deviceCache, eligibleDevices and
 * disconnectionAttempts, so their counts add to one total. Values of any unexpected type are
 * ignored.
 */
package app.sync

import app.ble.callbacks.DeviceConnectionState
import app.ble.callbacks.TrackerBleManager
import app.ble.connection.DeviceUpdate
import app.remote3.DeviceMessage
import com.cynenix.remote.common.message.tracker.TrackersStatusRemoteMessage
import kotlinx.coroutines.flow.FlowCollector

// Mode 0 collects local device connection updates, any other mode collects remote tracker status messages.
class ConnectionStatusCollector(private val queue: SyncQueue, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                if (value is DeviceUpdate<*>) {
                    val device = value.device as TrackerBleManager

                    val serialNumber = device.characteristicSet?.serialNumber as String?
                    if (serialNumber != null) {
                        queue.eligibleDevices.add(serialNumber)
                    }

                    val address = device.deviceAddress
                    // Only CONNECTED and DISCONNECTED update the cache; any other state leaves the
                    // stored value for that address untouched.
                    if (device.connectionState == DeviceConnectionState.CONNECTED ||
                        device.connectionState == DeviceConnectionState.DISCONNECTED
                    ) {
                        val wasTrackerConnected = queue.deviceCache[address]
                        // A disconnection counts unless the address was last stored as
                        // disconnected. So a first DISCONNECTED for an unseen address (null)
                        // counts, while a repeated one does not.
                        if (device.connectionState == DeviceConnectionState.DISCONNECTED && wasTrackerConnected != false) {
                            queue.disconnectionAttempts++
                        }
                        queue.deviceCache[address] = device.connectionState == DeviceConnectionState.CONNECTED
                    }
                }
            }
            else -> {
                if (value is DeviceMessage) {
                    val message = value.message as? TrackersStatusRemoteMessage
                    if (message != null) {
                        message.trackers.map { tracker ->
                            val address = tracker.address
                            val wasConnected = queue.deviceCache[address]
                            val isConnected = tracker.isConnected

                            tracker.serialNumber?.let { queue.eligibleDevices.add(it) }

                            // Unlike the local path, this path counts a disconnection only when
                            // the address was last stored as connected, so an unseen address that
                            // reports disconnected is not counted.
                            if (!isConnected && wasConnected == true) {
                                queue.disconnectionAttempts++
                            }
                            queue.deviceCache[address] = isConnected
                        }
                    }
                }
            }
        }
    }
}
