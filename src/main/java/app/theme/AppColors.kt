package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's named colours.
 */
object AppColors {
    val tabBorder = Color(0xFF8A8A8A)
    val dividerLight = Color(0xFFE0E0E0)
    val outlineDark = Color(0xFF3A3A3A)
}
