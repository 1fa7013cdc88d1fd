/*
 * Holds the settings banner's Compose colours in one object, so every use shares the same four
 * values instead of building them per call.
 */
package app.settings2

import androidx.compose.ui.graphics.Color

/**
 * Written new: the settings' info banner's colours as Compose colours (`app.theme5.ThemeColors` holds packed ARGB longs,
 * which the banner cannot draw with; SettingsScreenKt imports this object under that name): a dark backdrop and scrim,
 * the brand's red behind light text.
 */
object SettingsColors {
    val bannerBackground = Color(0xFF1E1E1E)
    val scrim = Color(0xFF000000)
    val bannerAccent = Color(0xFFC62828)
    val onBanner = Color(0xFFFFFFFF)
}
