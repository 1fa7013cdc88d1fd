package app.callbacks

/** A value that a Bluetooth LE characteristic delivers (Nordic BLE's data callback). */
typealias BleCallback = no.nordicsemi.android.ble.callback.DataReceivedCallback
