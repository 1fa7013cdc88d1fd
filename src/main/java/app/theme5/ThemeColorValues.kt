package app.theme5

import androidx.compose.ui.graphics.Color

/** The palette's colours (ThemeColors holds them packed in longs) as Compose colours, for Kotlin screens. */
object ThemeColorValues {
    val black = Color(ThemeColors.black.toULong())
    val white = Color(ThemeColors.white.toULong())
    /** The critical error's panel: the palette's red. */
    val error = Color(ThemeColors.iconTint.toULong())

    /** The heart rate monitor's sheet: its container in the light and dark themes, the list's surface, the ring's tint. */
    val cardLight = Color(ThemeColors.lightBackground.toULong())
    val cardDark = Color(ThemeColors.charcoal.toULong())
    val surface = Color(ThemeColors.surfaceVariant.toULong())
    val highlight = Color(ThemeColors.highlight.toULong())
    /** The reading and the selected row's checkmark: the palette's primary pink. */
    val accent = Color(ThemeColors.pink.toULong())
    /** Secondary labels such as BPM. */
    val muted = Color(ThemeColors.grey.toULong())
}
