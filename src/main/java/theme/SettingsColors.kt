package theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Written new: the rows' background of the settings (app/settings2/SettingsScreenKt.kt), on the theme's surface.
val Colors.settingsItemBackground: Color get() = surface
