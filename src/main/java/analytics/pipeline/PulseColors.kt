/*
 * Wraps the theme's blue, reinterpreted as an unsigned packed value, as a Compose Color.
 */
package analytics.pipeline

import androidx.compose.ui.graphics.Color
import app.theme5.ThemeColors

/** The punch counter's pulse colour (the palette's accent blue). */
object PulseColors {
    val accent = Color(ThemeColors.blue.toULong())
}
