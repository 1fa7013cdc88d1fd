/*
 * Lays two white text buttons over the bottom start corner of the drill screen and sends their
 * taps to the drill view model.
 */
package app.controls

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.drill.DrillViewModel

/** The drill's controls under the HUD: pause or resume the drill, and leave it (asked first while a round runs). */
@Composable
fun workoutControls(viewModel: DrillViewModel) {
    // Reading the collected value makes both the label and the first button's action follow
    // isPlaying.
    val playing = viewModel.isPlaying.collectAsState().value
    Box(Modifier.fillMaxSize()) {
        Row(Modifier.align(Alignment.BottomStart).padding(8.dp)) {
            // The branch uses the playing value from the last composition: pause passes false to
            // pauseDrill, and resume passes null to resumeWithMusic.
            TextButton({ if (playing) viewModel.pauseDrill(false) else viewModel.resumeWithMusic(null) }) {
                Text(if (playing) "Pause" else "Resume", color = Color.White)
            }
            // Exit does no work itself; it only calls onBackPressed.
            TextButton({ viewModel.onBackPressed() }) { Text("Exit", color = Color.White) }
        }
    }
}
