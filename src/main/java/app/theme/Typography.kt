/*
 * Two fixed text styles, plus the primary background colour taken from the Material 3 colour
 * scheme.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles under the names the screens use (no font comes with the sources: the platform's default). */
object Typography {
    val headingRead1 = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    /**
     * Only the size is set; weight and family stay unspecified.
     */
    val body = TextStyle(fontSize = 16.sp)
}

/** The screens' main background colour: the colour scheme's background. */
val ColorScheme.backgroundPrimary: Color get() = background
