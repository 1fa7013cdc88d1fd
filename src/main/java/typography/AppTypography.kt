/*
 * Groups text styles by role for a sheet, mostly by calling shared style functions.
 */
package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.typography.appFontFamily
import app.typography.captionStyle

/** The text styles of the heart rate monitor's sheet (app/heartrate/HeartRateScreenKt.kt), by their role. */
object AppTypography {
    /**
     * Defined inline with the same values as createHeadingTextStyle.
     */
    fun heading() = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = appFontFamily(), lineHeight = 24.sp)

    fun body() = bodyStyle()

    fun label() = labelStyle()

    @Composable
    fun caption() = captionStyle()
}
