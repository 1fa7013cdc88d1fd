package fonts

import androidx.compose.runtime.Composable
import app.typography.displayFontFamily

/** The font families that the heart rate monitor's sheet names: display, the large reading's. */
object AppFonts {
    @Composable
    fun display() = displayFontFamily()
}
