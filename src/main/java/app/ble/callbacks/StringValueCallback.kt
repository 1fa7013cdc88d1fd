/*
 * Decodes a characteristic value as UTF-8 and stores it in one DeviceProfile field chosen by type:
 * 0 serial number, 1 name, 2 model, 3 manufacturer, 4 hardware version, and any other value
 * software version.
 */
package app.ble.callbacks

import android.bluetooth.BluetoothDevice
import app.callbacks.BleCallback
import app.characteristic.CharacteristicData
import app.profile.DeviceProfile

class StringValueCallback(val profile: DeviceProfile, val type: Int) : BleCallback {
    override fun onDataReceived(device: BluetoothDevice, data: CharacteristicData) {
        when (type) {
            0 -> {
                // A null value leaves the field as it was, and each new value replaces the
                // previous string. Malformed UTF-8 sequences are decoded as replacement characters
                // rather than failing.
                val value = data.value ?: return
                profile.serialNumber = String(value, Charsets.UTF_8)
            }
            1 -> {
                val value = data.value ?: return
                profile.name = String(value, Charsets.UTF_8)
            }
            2 -> {
                val value = data.value ?: return
                profile.model = String(value, Charsets.UTF_8)
            }
            3 -> {
                val value = data.value ?: return
                profile.manufacturer = String(value, Charsets.UTF_8)
            }
            4 -> {
                val value = data.value ?: return
                profile.hardwareVersion = String(value, Charsets.UTF_8)
            }
            else -> {
                val value = data.value ?: return
                profile.softwareVersion = String(value, Charsets.UTF_8)
            }
        }
    }
}
