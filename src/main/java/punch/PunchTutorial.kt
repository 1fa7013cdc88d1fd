package punch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dimens.PunchComboConfig
import typography.AppTypography

/** The fight setup's tutorial step (how to punch, then the wraps), as FightViewModel holds it. */
typealias PunchTutorialState = tutorial.TutorialStep

/** The tutorial's current video: its title, its instructions and how far it has played. */
@Composable
fun PunchTutorialScreen(state: PunchTutorialState, dimens: PunchComboConfig) {
    Column(Modifier.padding(start = 16.dp, top = 72.dp, end = 16.dp)) {
        Text(state.title.collectAsState().value, style = AppTypography.heading())
        Text(state.instructions.collectAsState().value, Modifier.padding(top = 8.dp), style = AppTypography.body())
        val progress = state.progress.collectAsState().value
        LinearProgressIndicator(progress = { progress }, modifier = Modifier.padding(top = 16.dp))
    }
}
