/*
 * Constants for reading a console's BLE advertisement and talking to it: the service and message
 * UUIDs, default byte arrays and the manufacturer data layout.
 */
package remote

/**
 * Defaults used when a console's advertisement or service record lacks its fields: a local id of 0
 * and an empty serial number.
 */
object BleConstants {
    /**
     * Only its size matters to headerLength: 2 bytes plus placeholderLength 16 gives 18.
     */
    val headerBytes = byteArrayOf(0, 0)
    /**
     * This array is zero-length, unlike placeholderLength; the two are unrelated values.
     */
    val placeholderBytes = ByteArray(0)

    /** The console service that a console advertises over BLE. */
    val serviceUuid: java.util.UUID = java.util.UUID.fromString("ca280069-5470-4e34-94dd-caf160200b29")

    /**
     * The console characteristic that carries the messages (ble/services/ConsoleService's
     * characteristicUuid1; that file cannot compile until ConsoleCharacteristics does).
     */
    val messageCharacteristicUuid: java.util.UUID = java.util.UUID.fromString("ca281069-5470-4e34-94dd-caf160200b29")

    /** Bytes of the serial number that follow the local id in a console's manufacturer data. */
    const val placeholderLength = 16

    /** Size of a console's manufacturer data (id 0xFFFF): the local id, then the serial number. */
    val headerLength = headerBytes.size + placeholderLength
}
