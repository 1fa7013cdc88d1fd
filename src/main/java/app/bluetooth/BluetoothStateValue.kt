/*
 * Ties each of Android's four BluetoothAdapter power constants to an enum value and offers a
 * reverse lookup from the raw int.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter

/**
 * The Bluetooth adapter's power state.
 */
enum class BluetoothStateValue(val adapterState: Int) {
    STATE_OFF(BluetoothAdapter.STATE_OFF),
    STATE_TURNING_ON(BluetoothAdapter.STATE_TURNING_ON),
    STATE_ON(BluetoothAdapter.STATE_ON),
    STATE_TURNING_OFF(BluetoothAdapter.STATE_TURNING_OFF);

    /**
     * The lookup scans the four entries in order, and the first match wins.
     */
    companion object {
        /** The value of an adapter state; null for no adapter or an unknown state. */
        fun fromAdapterState(state: Int?): BluetoothStateValue? = entries.firstOrNull { it.adapterState == state }
    }
}
