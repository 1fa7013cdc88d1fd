package app.ble.callbacks

/** A tracker's connection state (TrackerBleManager.connectionState), under the name the sync's collector reads it. */
typealias DeviceConnectionState = app.ble.BleConnectionState
