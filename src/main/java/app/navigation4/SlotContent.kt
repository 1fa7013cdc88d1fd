/*
 * Draws the pause panel's status text inside an animated content slot. Each time the slot shows a
 * new message, invoke composes it as large bold centred text in the theme's ivory colour. The text
 * is composed directly into the composer the slot hands in.
 */
package app.navigation4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme5.ThemeColors

/** The animated slot contents by kind: 19 the pause panel's status message (paused, resuming, the countdown), app/trainer/TrainerScreens.kt's countdownLambda. */
class SlotContent(private val kind: Int) : Function4<AnimatedContentScope, String, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, message: String, composer: Composer, changed: Int) {
        // The ivory colour is stored as a packed value, so it is converted to ULong to build the
        // Color.
        val content: @Composable () -> Unit = {
            Text(message, color = Color(ThemeColors.ivory.toULong()), fontSize = 40.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
