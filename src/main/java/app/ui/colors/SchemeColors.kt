/*
 * Renames two Material 3 ColorScheme properties, and each read returns the scheme's current value.
 */
package app.ui.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/** The colour scheme's surface colours under the names the console's network list reads. */
val ColorScheme.surfaceColor: Color get() = surface

val ColorScheme.onSurfaceColor: Color get() = onSurface
