/*
 * Looks up the standard Device Information Service on a GATT connection and passes it to a new
 * DeviceProfile; the companion holds that service's UUID and six characteristic UUIDs.
 */
package ble.services

import android.bluetooth.BluetoothGatt
import java.util.UUID
import deviceinfo.DeviceProfile

// Service container class
class DeviceInfoService(gatt: BluetoothGatt) {
    val service = gatt.getService(deviceInfoServiceUuid)
    /**
     * Declared after service because initializers run in order; getService returns null when the
     * device lacks the service, and that null goes to DeviceProfile.
     */
    val deviceInfoReader = DeviceProfile(service)

    companion object {
        // Device Information Service UUID
        val deviceInfoServiceUuid = UUID.fromString("0000180A-0000-1000-8000-00805f9b34fb")

        // Characteristics UUIDs
        val manufacturerNameUuid = UUID.fromString("00002A29-0000-1000-8000-00805f9b34fb")
        val modelNumberUuid = UUID.fromString("00002A24-0000-1000-8000-00805f9b34fb")
        val serialNumberUuid = UUID.fromString("00002A25-0000-1000-8000-00805f9b34fb")
        val hardwareRevisionUuid = UUID.fromString("00002A27-0000-1000-8000-00805f9b34fb")
        val firmwareRevisionUuid = UUID.fromString("00002A26-0000-1000-8000-00805f9b34fb")
        val softwareRevisionUuid = UUID.fromString("00002A28-0000-1000-8000-00805f9b34fb")
    }
}
