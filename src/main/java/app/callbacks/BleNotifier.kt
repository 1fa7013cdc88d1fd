/*
 * Declares one callback, given the Bluetooth device whose connection has just come up.
 */
package app.callbacks

import android.bluetooth.BluetoothDevice

/** Told when a tracker's connection is up (the strike notifications report the tracker's mode then). */
interface BleNotifier {
    fun onConnected(device: BluetoothDevice)
}
