/*
 * Draws a player's strike line in white, sized by the panel's caption font size.
 */
package app.stats

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.drill.SetupUpdateContinuation

/** A player's strike count (none yet: -1) and output. */
@Composable
fun statsPanel(stats: StrikeDisplay, panel: SetupUpdateContinuation) {
    // A count of -1 means no strikes yet, so nothing is drawn; a count of 0 or more shows.
    if (stats.count >= 0) {
        // toInt truncates the output, so 12.9 shows as 12.
        Text("${stats.count} STRIKES  ${stats.output.toInt()} OUTPUT", color = Color.White, fontSize = panel.captionFontSize().sp)
    }
}
