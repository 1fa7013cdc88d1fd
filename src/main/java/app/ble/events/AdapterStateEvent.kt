package app.ble.events

import app.bluetooth.BluetoothStateValue
import app.events.EdgeAdapter

/** The Bluetooth adapter's state changed (the tracker manager posts it). */
data class AdapterStateEvent(val state: BluetoothStateValue) : EdgeAdapter
