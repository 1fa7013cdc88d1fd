package app.theme5

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

/** Content colour on the app's light grey badges (ThemeColors.outline): the dark grey of text on surfaces. */
val Colors.onBadge: Color
    get() = Color(ThemeColors.onSurface.toULong())
