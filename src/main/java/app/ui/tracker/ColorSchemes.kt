/*
 * Exposes one colour, read from AppColors.textPrimary when the object is first used.
 */
package app.ui.tracker

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** The colours the invite's chip names (written new): its text is the app's dark primary text, over the sheet's light surface. */
object ColorSchemes {
    val textPrimary: Color = AppColors.textPrimary
}
