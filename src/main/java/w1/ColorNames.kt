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

/** `w1.s_2` is Compose's Color (its constants `s_2.b` and `s_2.d`, as app/theme5/AppTheme.kt reads them, are in app/theme5/AppThemeNames.kt). */
typealias s_2 = Color
