/*
 * Draws the ready heading and a start button for the fight setup's last step.
 */
package ready

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dimens.PunchComboConfig
import com.cynenix.android.R
import typography.AppTypography

/** The fight setup's last step, as FightViewModel holds it. */
typealias ReadyState = FightReadyStep

/** Ready to fight: the button closes the setup (the step's close), and the workout's drill follows. */
@Composable
fun ReadyScreen(state: ReadyState, dimens: PunchComboConfig) {
    Column(Modifier.padding(start = 16.dp, top = 72.dp, end = 16.dp)) {
        Text(stringResource(R.string.live_fight_setup_ready), style = AppTypography.heading())
        // isStarting is set before close() runs, so code reached through close already sees the
        // step as starting. Swapping the two statements would let that code read false.
        Button({ state.isStarting = true; state.close() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.live_fight_setup_start))
        }
    }
}
