/*
 * Fixed welcome screen colours: white and two muted text tones, a link colour, the panel surface
 * and the button background.
 */
package app.theme5

import androidx.compose.ui.graphics.Color

/**
 * The colours of the welcome screen (written new: no file of the first commit holds them): light text
 * over the dark image carousel and the dark panel below it, a blue link, a button that stands apart
 * from the panel.
 */
object AppColors {
    val textPrimary = Color.White
    val textSecondary = Color(0xFFB8BDC8)
    val textTertiary = Color(0xFF9098A8)
    val link = Color(0xFF5AA9FF)
    val surface = Color(0xFF121826)
    val buttonBackground = Color(0xFF24344F)
}
