/*
 * Formats a number's low byte as two lowercase hex digits, so 300 gives "2c" and -1 gives "ff".
 */
package app.support

import kotlin.jvm.internal.Lambda

class ByteHexFormatter : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        val b = (value as Number).toByte()
        return String.format("%02x", b)
    }
    companion object {
        val INSTANCE = ByteHexFormatter()
    }
}
