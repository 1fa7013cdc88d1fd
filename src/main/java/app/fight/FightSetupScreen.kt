package app.fight

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dimens.PunchComboConfig
import com.cynenix.android.R
import navigation3.LiveNavigationManager
import ready.FightReadyStep
import tutorial.TutorialStep

/**
 * The fight route's screen, as navigation3.FadeComposableContent calls it (with its composer). The first commit's
 * TutorialScreens.kt (out: its intro, punch tutorial and ready screens stand nowhere) draws each setup step; this is
 * its plainest form: the current step's title (the tutorial's with its instructions) and the step's primary action.
 */
fun TutorialScreen(viewModel: FightViewModel, dimensions: PunchComboConfig, navigation: LiveNavigationManager, composer: Composer, changed: Int) =
    runComposable(composer, changed) { FightSetupScreen(viewModel) }

@Suppress("UNCHECKED_CAST")
private fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
}

@Composable
private fun FightSetupScreen(viewModel: FightViewModel) {
    val step by viewModel.currentStep.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        when (val shown = step) {
            is TutorialStep -> {
                Text(shown.title.collectAsState().value)
                Text(shown.instructions.collectAsState().value, Modifier.padding(top = 8.dp))
            }
            is FightReadyStep -> Text(stringResource(R.string.live_fight_setup_ready))
            else -> Text(stringResource(R.string.live_fight_setup_connect))
        }
        Button({ viewModel.onPrimaryAction() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.live_fight_setup_continue))
        }
    }
}
