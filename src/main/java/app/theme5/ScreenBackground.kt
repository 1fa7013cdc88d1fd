package app.theme5

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** A screen's background colour (written new, as the screens name it): the colour scheme's background. */
val ColorScheme.screenBackground: Color get() = background
