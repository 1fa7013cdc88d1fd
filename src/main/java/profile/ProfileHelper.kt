/*
 * Exposes the app font as a composable call that simply returns appFontFamily().
 */
package profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import theme.appFontFamily

/** Written new: the text font under the name the live settings call (theme.appFontFamily, the platform's default). */
object ProfileHelper {
    @Composable
    fun fontFamily(): FontFamily = appFontFamily()
}
