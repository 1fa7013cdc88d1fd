/*
 * Converts a Long to Float, which stays exact only up to 16,777,216 ms.
 */
package app.time

/** Millisecond readings as floats (the animations' time arithmetic). */
object TimeUnits {
    @JvmStatic
    fun toFloatMillis(millis: Long): Float = millis.toFloat()
}
