/*
 * Turns values from TrackerManager's flows into tracker events: kind 0 handles Bluetooth adapter
 * states, and any other kind handles the discovery scanning flag. Each value becomes one event,
 * which is emitted on the manager's events flow and then dispatched on its eventBus.
 */
package app.ble.callbacks

import app.ble.events.AdapterStateEvent
import app.ble.events.AdvertisingSupportEvent
import app.bluetooth.BluetoothStateValue
import app.bluetooth.BluetoothAdvertisementSpecs
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val kind: Int,
    private val owner: TrackerManager
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Bluetooth adapter state
                // No adapter (null): nothing to follow.
                val state = value as? BluetoothStateValue ?: return
                val o = owner
                if (state == BluetoothStateValue.STATE_ON) {
                    // With no tracked positions, each controller already in adapterState is
                    // restarted in its run mode. Otherwise startIfReady checks the subscription,
                    // permissions and Bluetooth before it starts discovery.
                    if (o.trackedPositions.items.isEmpty()) {
                        (o.adapterState.value as List<TrackerController>).forEach { TrackerController.startWithRunMode(it) }
                    } else {
                        o.startIfReady()
                    }
                } else if (state == BluetoothStateValue.STATE_OFF) {
                    // Turning the adapter off stops the discovery scan.
                    o.discovery.stopScan()
                }

                // The event is sent for every non-null state, not only for ON and OFF.
                val evt = AdapterStateEvent(state)
                o.events.emit(evt)
                o.eventBus.dispatch(evt)
            }
            else -> {
                // Tracker discovery scanning state
                val scanning = value as Boolean
                val o = owner
                val adapter = o.bluetooth.getBluetoothManager().adapter
                // With no adapter, the specs report a length of 0 and every feature as false.
                val evt = AdvertisingSupportEvent(
                    isAdvertising = scanning,
                    specs = BluetoothAdvertisementSpecs(
                        adapter?.leMaximumAdvertisingDataLength ?: 0,
                        adapter != null && adapter.isLeExtendedAdvertisingSupported,
                        adapter != null && adapter.isLePeriodicAdvertisingSupported,
                        adapter != null && adapter.isMultipleAdvertisementSupported
                    )
                )
                o.events.emit(evt)
                o.eventBus.dispatch(evt)
            }
        }
    }

}
