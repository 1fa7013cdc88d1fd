/*
 * Fixed colours for the profile screen, plus tab-row colours that follow the current Material
 * palette.
 */
package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Written new: the profile screen's backgrounds and divider in the light and dark themes, and its tab row's colours.
val LightBackground = Color(0xFFF2F2F2)
val LightSurface = Color(0xFFFFFFFF)
val DarkBackground = Color(0xFF121212)
val DarkDivider = Color(0xFF2C2C2C)
/**
 * This is read from the active Colors, so the tab row follows the light or dark theme in use.
 */
val Colors.tabRowBackground: Color get() = surface
val Colors.tabRowContent: Color get() = onSurface
