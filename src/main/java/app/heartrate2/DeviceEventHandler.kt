/*
 * Applies heart-rate monitor events to HrmManager's observable values, and the constructor's type
 * fixes which event an instance handles. p1 is cast to a BluetoothDevice, or to an Int for type 4,
 * so a mismatched argument throws ClassCastException. The address saved on connect is what the
 * discovery branch compares against when deciding to reconnect.
 */
package app.heartrate2

import android.bluetooth.BluetoothDevice
import android.content.SharedPreferences

class DeviceEventHandler(
    private val hrmManager: HrmManager,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (type) {
            0 -> {
                val device = p1 as BluetoothDevice
                hrmManager.state.value = HrmState.Connecting(device.address)
            }

            // Resets the manager, clears the last reading and removes this device from the list by
            // address.
            1 -> {
                val device = p1 as BluetoothDevice
                hrmManager.reset()
                hrmManager.state.value = HrmState.Disconnected
                hrmManager.heartRate.value = null
                hrmManager.devices.value = (hrmManager.devices.value as List<BluetoothDevice>)
                    .filter { it.address != device.address }
            }

            2 -> {
                val device = p1 as BluetoothDevice
                hrmManager.state.value = HrmState.Disconnected
            }

            3 -> {
                val device = p1 as BluetoothDevice
                hrmManager.state.value = HrmState.Connected(device.address, device.name ?: "")
                (hrmManager.settings.prefs.value as SharedPreferences).edit()
                    .putString("KEY_DEVICE_ADDRESS", device.address)
                    .apply()
            }

            4 -> {
                val heartRate = p1 as Int
                hrmManager.heartRate.value = heartRate
            }

            else -> {
                val device = p1 as BluetoothDevice
                // distinctBy keeps the first entry for each address, so a device seen again keeps
                // its place and is not duplicated.
                hrmManager.devices.value =
                    (hrmManager.devices.value as List<BluetoothDevice> + device)
                        .distinctBy { it.address }
                // Only the saved device is reconnected. With nothing saved, getString returns null
                // and no address matches.
                if (device.address == (hrmManager.settings.prefs.value as SharedPreferences).getString(
                        "KEY_DEVICE_ADDRESS", null)) {
                    val bleManager = hrmManager.bleManager
                    bleManager.connect(device)
                        .enqueue()
                }
            }
        }
    }
}
