package remote

/**
 * Defaults used when a console's advertisement or service record lacks its fields: a local id of 0
 * and an empty serial number.
 */
object BleConstants {
    val headerBytes = byteArrayOf(0, 0)
    val placeholderBytes = ByteArray(0)
}
