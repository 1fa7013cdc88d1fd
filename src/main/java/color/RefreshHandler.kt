/*
 * Gives Java static access to Compose Color behaviour for colours held as raw longs. Each long is
 * wrapped as a Color through toULong first.
 */
package color

import androidx.compose.ui.graphics.Color

/**
 * Compose Color's equals, hashCode seed and toString on packed colours, under the names the decompiled Java files
 * (app/zenvetia/HeartRateZone) call them by.
 */
object RefreshHandler {
    /** Compose Color's stability marker, read by generated hashCode methods. */
    @JvmField
    val seed: Int = 0

    /**
     * Equal exactly when the two longs hold the same packed bits.
     */
    @JvmStatic
    fun valueEquals(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    /**
     * The text is Compose Color's own toString for the wrapped value.
     */
    @JvmStatic
    fun describe(color: Long): String = Color(color.toULong()).toString()
}
