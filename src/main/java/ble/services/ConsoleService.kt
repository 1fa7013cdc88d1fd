/*
 * Finds the console's custom GATT service by UUID and builds a ConsoleCharacteristics from it,
 * which looks up each of the eleven characteristic UUIDs declared here. If the device lacks the
 * service, service is null and every characteristic field ends up null.
 */
package ble.services

import android.bluetooth.BluetoothGatt
import java.util.UUID

// Service container class
class ConsoleService(gatt: BluetoothGatt) {
    val service = gatt.getService(consoleServiceUuid)
    /**
     * Must stay below service: property initializers run in declaration order, so swapping them
     * would pass a null service and leave every characteristic null.
     */
    val characteristics = ConsoleCharacteristics(service)

    companion object {
        // Console Service UUID
        val consoleServiceUuid = UUID.fromString("ca280069-5470-4e34-94dd-caf160200b29")

        // Characteristics UUIDs
        val characteristicUuid1 =
            UUID.fromString("ca281069-5470-4e34-94dd-caf160200b29")
        val characteristicUuid2 =
            UUID.fromString("ca281070-5470-4e34-94dd-caf160200b29")
        val characteristicUuid3 =
            UUID.fromString("ca281071-5470-4e34-94dd-caf160200b29")
        val characteristicUuid4 =
            UUID.fromString("ca281072-5470-4e34-94dd-caf160200b29")
        val characteristicUuid5 =
            UUID.fromString("ca281073-5470-4e34-94dd-caf160200b29")
        val characteristicUuid6 =
            UUID.fromString("ca281074-5470-4e34-94dd-caf160200b29")
        val characteristicUuid7 =
            UUID.fromString("ca281075-5470-4e34-94dd-caf160200b29")
        val characteristicUuid8 =
            UUID.fromString("ca281076-5470-4e34-94dd-caf160200b29")
        val characteristicUuid9 =
            UUID.fromString("ca281077-5470-4e34-94dd-caf160200b29")
        val characteristicUuid10 =
            UUID.fromString("ca281078-5470-4e34-94dd-caf160200b29")
        val characteristicUuid11 =
            UUID.fromString("ca281079-5470-4e34-94dd-caf160200b29")
    }
}
