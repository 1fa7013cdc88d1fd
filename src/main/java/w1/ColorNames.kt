package w1

import androidx.compose.ui.graphics.Color

/**
 * `w1.l0_2` is the name the code imports for Compose's `Color(Long)` builder (ColorKt); `e` forwards to
 * it, so the colour tables that call `l0_2.e(argb)` (app/theme5) get Compose's colour.
 */
object l0_2 {
    @JvmStatic
    @JvmName("e")
    fun e(argb: Long): Color = Color(argb)
}
