/*
 * Parses Heart Rate Measurement notifications and forwards the heart rate to the manager. The
 * flags byte at offset 0 picks an 8-bit or 16-bit heart rate (bit 0) and marks optional energy
 * expended (bit 3) and RR intervals (bit 4). Payloads shorter than those fields need go to
 * onInvalidDataReceived. Only the heart rate is logged and passed on.
 */
package app.heartrate2

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGattCharacteristic
import no.nordicsemi.android.ble.callback.profile.ProfileReadResponse
import no.nordicsemi.android.ble.data.Data

class HeartRateCallback(
    private val heartRateManager: HeartRateManager
): ProfileReadResponse() {

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        super.onDataReceived(device, data)

        // At least the flags byte and a one-byte heart rate are needed before any field is read.
        if (data.size() < 2) {
            onInvalidDataReceived(device, data)
            return
        }

        val isHrFormatUint16 = data.getIntValue(
            BluetoothGattCharacteristic.FORMAT_UINT8,
            0
        )!! and 0x01 != 0
        val index = 1

        // Bits 1 and 2 are shifted down, giving a value from 0 to 3.
        val sensorContactStatus = data.getIntValue(
            BluetoothGattCharacteristic.FORMAT_UINT8,
            0
        )!! and 0x06 shr 1

        val energyExpended = data.getIntValue(
            BluetoothGattCharacteristic.FORMAT_UINT8,
            0
        )!! and 0x08 != 0
        val rrIntervalsPresent = data.getIntValue(
            BluetoothGattCharacteristic.FORMAT_UINT8,
            0
        )!! and 0x10 != 0

        // Flags 0x19 need 1 + 2 + 2 + 2 = 7 bytes. The RR space counts one interval only.
        val expectedLength = index +
                (if (isHrFormatUint16) 2 else 1) +
                (if (energyExpended) 2 else 0) +
                (if (rrIntervalsPresent) 2 else 0)

        if (data.size() < expectedLength) {
            onInvalidDataReceived(device, data)
            return
        }

        var qty = data.getIntValue(
            if (isHrFormatUint16) {
                BluetoothGattCharacteristic.FORMAT_UINT16
            } else {
                BluetoothGattCharacteristic.FORMAT_UINT8
            },
            index
        )
        val startOffset = index + if (isHrFormatUint16) 2 else 1

        var energy: Int? = null
        var nextOffset = startOffset

        // Energy expended (optional)
        if (energyExpended) {
            energy = data.getIntValue(
                BluetoothGattCharacteristic.FORMAT_UINT16,
                nextOffset
            )
            nextOffset += 2
        }


        // RR intervals (optional)
        val rr = if (rrIntervalsPresent) {
            ((data.size() - nextOffset) / 2)
                .let { size ->
                    buildList<Int> {
                        // The count is the remaining bytes halved. With flags 0x19 and 7 bytes,
                        // offset 5 holds one interval, and an odd trailing byte is skipped.
                        repeat(size) {
                            val value = data.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT16, nextOffset)!!
                            add(value)
                            nextOffset += 2
                        }
                    }
                }
        } else {
            null
        }

        heartRateManager.logger.logMessage("Heart rate: $qty")
        heartRateManager.onHeartRate(qty)
    }

}
