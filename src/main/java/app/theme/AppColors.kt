package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's named colours.
 */
object AppColors {
    val tabBorder = Color(0xFF8A8A8A)
    val dividerLight = Color(0xFFE0E0E0)
    val outlineDark = Color(0xFF3A3A3A)
    val borderLight = Color(0xFFD6D6D6)

    // The challenge celebration's colours (written new): dark text over a white sheet, gold for the badge.
    val background = Color.White
    val textPrimary = Color(0xFF111111)
    val textSecondary = Color(0xFF5C5C5C)
    val highlight = Color(0xFFB8860B)
}
