/*
 * Looks up the Battery Service on a GATT connection and passes it to a new MultiAdapter;
 * getService returns null when the device lacks that service.
 */
package ble.services

import app.wrapper.MultiAdapter
import android.bluetooth.BluetoothGatt
import java.util.UUID

class BatteryService(gatt: BluetoothGatt) {
    val service = gatt.getService(batteryServiceUuid)
    val batteryLevelReader = MultiAdapter(service)

    companion object {
        // Battery Service UUID
        val batteryServiceUuid = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb")
        // Battery Level characteristic UUID
        val batteryLevelUuid = UUID.fromString("00002A19-0000-1000-8000-00805f9b34fb")
    }
}
