/*
 * Finds and clears the GATT characteristic that a Nordic BleManager needs, switching on an integer
 * kind: 1 casts the manager to RemoteClientBleConnection, and any other value casts it to
 * HeartRateManager. isRequiredServiceSupported looks up the service and its characteristic and
 * stores the result on the manager, characteristic() reads that field back, and
 * onServicesInvalidated clears it. The manager's class must match the kind, or every call throws
 * ClassCastException.
 */
package app.ble.callbacks

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import app.heartrate2.HeartRateManager
import no.nordicsemi.android.ble.BleManager
import remote.BleConstants
import remote.client.RemoteClientBleConnection

/**
 * The GATT set-up of a BLE connection, by kind: 1 the console's message characteristic
 * (RemoteClientBleConnection), 2 a heart rate monitor's measurement (HeartRateManager). It finds
 * the characteristic when the services are discovered, and forgets it when they go away.
 */
class TrackerInitTask(
    private val manager: BleManager,
    private val kind: Int
) {

    /** The characteristic the connection needs; null until the services are found. */
    fun characteristic(): BluetoothGattCharacteristic? = when (kind) {
        1 -> (manager as RemoteClientBleConnection).characteristic
        else -> (manager as HeartRateManager).heartRateCharacteristic
    }

    /** Finds the characteristic; a device without it is not supported. */
    fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        when (kind) {
            1 -> (manager as RemoteClientBleConnection).characteristic =
                gatt.getService(BleConstants.serviceUuid)?.getCharacteristic(BleConstants.messageCharacteristicUuid)
            else -> (manager as HeartRateManager).heartRateCharacteristic =
                gatt.getService(HeartRateManager.HEART_RATE_SERVICE_UUID)
                    ?.getCharacteristic(HeartRateManager.HEART_RATE_MEASUREMENT_UUID)
        }
        // A missing service or characteristic yields null through the safe calls, so the check
        // returns false.
        return characteristic() != null
    }

    /**
     * After this, characteristic() returns null until the services are discovered again.
     */
    fun onServicesInvalidated() {
        when (kind) {
            1 -> (manager as RemoteClientBleConnection).characteristic = null
            else -> (manager as HeartRateManager).heartRateCharacteristic = null
        }
    }
}
