/*
 * Reports whether Bluetooth is on; a missing manager or adapter makes the null-safe chain compare
 * null with true, which gives false.
 */
package app.network3

import android.bluetooth.BluetoothManager
import android.content.Context

/** Whether the phone's Bluetooth adapter is on (a phone without one counts as off). */
object BluetoothChecker {
    fun isEnabled(context: Context): Boolean =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter?.isEnabled == true
}
