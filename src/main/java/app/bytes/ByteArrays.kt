/*
 * An empty array gives 0, and bytes past the fourth are ignored.
 */
package app.bytes

/**
 * The bytes as one little-endian integer, as the trackers send their multi-byte values (the first byte lowest; at most
 * four are read): bytes 0x5A, 0x01 give 346.
 */
fun ByteArray.toInt(): Int {
    var value = 0
    for (i in 0 until minOf(size, 4)) {
        // Masking keeps a negative byte from sign-extending over the higher bytes.
        value = value or ((this[i].toInt() and 0xFF) shl (8 * i))
    }
    return value
}
