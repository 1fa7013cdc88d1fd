/*
 * Shows the fight setup's connect-trackers step as a white heading above a Continue button, padded
 * down from the top. The button calls onPrimaryAction on the step's view model.
 */
package introscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dimens.PunchComboConfig
import com.cynenix.android.R
import intro.IntroState
import typography.AppTypography

/**
 * The fight setup's step before the tutorial: the trackers the workout needs are to be connected. Its button is the
 * step's primary action, which completes the setup (FightViewModel.onPrimaryAction).
 */
@Composable
fun IntroScreen(state: IntroState, dimens: PunchComboConfig) {
    Column(Modifier.padding(start = 16.dp, top = 72.dp, end = 16.dp)) {
        Text(stringResource(R.string.live_fight_setup_connect), color = Color.White, style = AppTypography.heading())
        // The click reads state.viewModel at the moment of the click, not the value it had at
        // composition.
        Button({ state.viewModel.onPrimaryAction() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.label_continue))
        }
    }
}
