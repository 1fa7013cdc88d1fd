/*
 * Builds LabelStyle highlighted and plain, and checks the colour of its text paint, the
 * right-aligned paint's alignment and shared colour, and the alpha of its accent and shade
 * colours.
 */
package app.labels

import android.graphics.Paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.theme5.ThemeColors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LabelStyleTest {
    @Test
    fun paletteFollowsHighlight() {
        val lit = LabelStyle(12f, true)
        // ThemeColors values are packed Compose colours, unpacked with Color(ULong); Paint holds
        // an ARGB int, so both sides are compared through toArgb.
        assertEquals(Color(ThemeColors.onSurface.toULong()).toArgb(), lit.textPaint.color)
        assertEquals(Paint.Align.RIGHT, lit.rightAlignedPaint.textAlign)
        assertEquals(lit.textPaint.color, lit.rightAlignedPaint.color)
        // Alpha is stored in 8 bits, so 0.5 comes back as 128/255, about 0.502; hence the 0.01
        // tolerance.
        assertEquals(0.5f, Color(lit.accentColor.toULong()).alpha, 0.01f)
        val plain = LabelStyle(12f, false)
        assertEquals(Color(ThemeColors.surfaceDim.toULong()).toArgb(), plain.textPaint.color)
        // In the plain style the accent is exactly black, compared without any conversion.
        assertEquals(ThemeColors.black, plain.accentColor)
        assertEquals(0.6f, Color(plain.shadeColor.toULong()).alpha, 0.01f)
    }
}
