/*
 * Packs text units into longs and back, and turns packed colour longs into Color, so these values
 * can pass as plain longs. A packed unit keeps its type in bits 32 to 39 and the float's raw bits
 * in the low 32.
 */
package app.material

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Text units and colours as the compiled callers hand them on: a text unit packed into a long
 * (the unit in the high word, the float bits in the low word, as Compose packs it) and a colour
 * as its packed value.
 */
object TextUnits {
    private const val UNIT_SP = 1L shl 32
    private const val UNIT_EM = 2L shl 32

    /** value.sp, packed. */
    @JvmStatic
    fun sp(value: Float): Long = UNIT_SP or (value.toBits().toLong() and 0xffffffffL)

    /**
     * Whole numbers go through the float form: sp(16) equals sp(16f), 0x1_4180_0000.
     */
    @JvmStatic
    fun sp(value: Int): Long = sp(value.toFloat())

    @JvmStatic
    fun pack(unit: TextUnit): Long = when (unit.type) {
        // Any type other than Sp or Em, such as Unspecified, packs to 0, which unpack turns back
        // into Unspecified.
        TextUnitType.Sp -> sp(unit.value)
        TextUnitType.Em -> UNIT_EM or (unit.value.toBits().toLong() and 0xffffffffL)
        else -> 0L
    }

    @JvmStatic
    fun unpack(packed: Long): TextUnit {
        // toInt keeps only the low 32 bits, the float; the type is tested separately with a mask.
        val value = Float.fromBits(packed.toInt())
        return when (packed and (0xffL shl 32)) {
            UNIT_SP -> value.sp
            UNIT_EM -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** A packed colour value back as a Color. */
    @JvmStatic
    fun color(packed: Long): Color = Color(packed.toULong())
}
