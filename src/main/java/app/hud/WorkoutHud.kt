/*
 * Composables for the workout HUD: the timer and round texts, sized from the panel's font sizes,
 * and a back handler.
 */
package app.hud

import androidx.activity.compose.BackHandler
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.drill.DrillText
import app.drill.SetupUpdateContinuation

/** The HUD's time (the drill's [timer]), read again at each change of the drill. */
@Composable
fun workoutTimer(timer: DrillText, panel: SetupUpdateContinuation) {
    // The collected value is discarded. Collecting only subscribes this composable, so each
    // emission recomposes it and read() then fetches the new text.
    timer.changes.collectAsState().value
    Text(timer.read(), color = Color.White, fontSize = panel.bigFontSize().sp, fontWeight = FontWeight.Bold)
}

/** The HUD's round (the drill's [rounds]), read again at each change of the drill. */
@Composable
fun roundIndicator(rounds: DrillText, panel: SetupUpdateContinuation) {
    rounds.changes.collectAsState().value
    Text(rounds.read(), color = Color.White, fontSize = panel.captionFontSize().sp)
}

/** The system back, to [onBack] while [enabled]. */
@Composable
fun workoutBackHandler(onBack: () -> Unit, enabled: Boolean) {
    // BackHandler takes enabled first and the callback second. While it is disabled, a back press
    // goes to the next handler.
    BackHandler(enabled, onBack)
}
