/*
 * Turns ThemeColors' packed longs into Compose colours by reinterpreting each as the ULong a Color
 * wraps, then names them for the screens that draw them. Several names alias an earlier value and
 * so always match it; artworkBackground is the only literal.
 */
package app.theme5

import androidx.compose.ui.graphics.Color

/** The palette's colours (ThemeColors holds them packed in longs) as Compose colours, for Kotlin screens. */
object ThemeColorValues {
    val black = Color(ThemeColors.black.toULong())
    /**
     * white is also the source of text and textColor.
     */
    val white = Color(ThemeColors.white.toULong())
    /** Text on the app's dark screens (the punch counter's digits). */
    val text = white
    val surfaceDim = Color(ThemeColors.surfaceDim.toULong())
    /** Behind the music's artwork: a dark grey. */
    val artworkBackground = Color(0xFF2A2D35)
    /** The critical error's panel: the palette's red. */
    val error = Color(ThemeColors.iconTint.toULong())
    /** The FAQ button's arrow while it is not active: the palette's grey. */
    val quadriary = Color(ThemeColors.grey.toULong())
    /** The session visuals' arcs: the palette's highlight. */
    val highlight = Color(ThemeColors.highlight.toULong())
    /** A progress ring's track (the palette's dark grey) and its progress arc (the highlight). */
    val ringTrack = Color(ThemeColors.darkGrey.toULong())
    /**
     * The same colour as highlight, so ring progress and the session arcs stay in step.
     */
    val ringProgress = highlight

    /** The heart rate monitor's sheet: its container in the light and dark themes, the list's surface, the ring's tint. */
    val cardLight = Color(ThemeColors.lightBackground.toULong())
    val cardDark = Color(ThemeColors.charcoal.toULong())
    /**
     * surface reads ThemeColors.surfaceVariant.
     */
    val surface = Color(ThemeColors.surfaceVariant.toULong())
    /** The reading and the selected row's checkmark: the palette's primary pink. */
    val accent = Color(ThemeColors.pink.toULong())
    /** Secondary labels such as BPM. */
    val muted = Color(ThemeColors.grey.toULong())
    /** The trainer cards and duration buttons (app/ui/workout/TrainerCards.kt): their fills and texts. */
    val pink = accent
    /**
     * green, orange and navy come straight from the palette; pink reuses accent.
     */
    val green = Color(ThemeColors.green.toULong())
    val orange = Color(ThemeColors.orange.toULong())
    val navy = Color(ThemeColors.navy.toULong())
    val onPrimary = Color(ThemeColors.onPrimary.toULong())
    /** The text on the live panel. */
    val textColor = text
}
