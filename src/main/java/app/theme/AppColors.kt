/*
 * Fixed colours grouped by where they are drawn: tab and border tones, the challenge celebration,
 * the challenge progress screens and the console placeholders.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's named colours.
 */
object AppColors {
    val tabBorder = Color(0xFF8A8A8A)
    val dividerLight = Color(0xFFE0E0E0)
    /**
     * outlineDark and dividerDark hold equal values but are separate fields.
     */
    val outlineDark = Color(0xFF3A3A3A)
    val borderLight = Color(0xFFD6D6D6)

    // The challenge celebration's colours (written new): dark text over a white sheet, gold for the badge.
    val background = Color.White
    val textPrimary = Color(0xFF111111)
    val textSecondary = Color(0xFF5C5C5C)
    val highlight = Color(0xFFB8860B)

    // The challenge's progress screens (written new): lines between a card's rows in a dark theme, the progress ring's
    // track in the light and dark themes, the goal header's title over its background image.
    val dividerDark = Color(0xFF3A3A3A)
    val progressTrackLight = Color(0xFFE6E6E6)
    val progressTrackDark = Color(0xFF404040)
    /**
     * White in both themes, since the header sits over an image.
     */
    val headerText = Color.White

    // The console status placeholders (written new), drawn at reduced alpha.
    val accent = Color(0xFF1E88E5)
}
