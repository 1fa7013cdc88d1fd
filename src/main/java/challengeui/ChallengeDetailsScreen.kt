package challengeui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.challenge2.ChallengeDetails
import app.challenge2.ChallengeDetailsViewModel
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.titleStyle
import app.workout2.AsyncUiStateData
import com.cynenix.android.R

/**
 * Written new: the challenge's details (/challengeDetails/{params}), which ScreenComposable (out) draws as
 * challengeui.ChallengeDetailsScreen and which stands nowhere in the first commit. In its plainest form: the texts of
 * the view model's ChallengeDetails, a back button (start) and the progress report (refresh).
 */
@Composable
fun ChallengeDetailsScreen(viewModel: ChallengeDetailsViewModel) {
    val details = (viewModel.state().collectAsState().value as? AsyncUiStateData<*>)?.data as? ChallengeDetails
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Button(onClick = { viewModel.start() }) { Text(stringResource(R.string.label_back)) }
        if (details == null) {
            CircularProgressIndicator(Modifier.padding(top = 16.dp))
            return@Column
        }
        Text(details.name, Modifier.padding(top = 16.dp), style = titleStyle())
        Text(stringResource(details.typeLabelResId), style = captionStyle())
        listOfNotNull(details.dates, details.countdownLabel, details.description).forEach { Text(it, style = bodyStyle()) }
        Text(details.topProgress.title, Modifier.padding(top = 16.dp), style = bodyStyle())
        Text(details.topProgress.subtitle, style = captionStyle())
        LinearProgressIndicator(details.topProgress.progress, Modifier.fillMaxWidth().padding(vertical = 8.dp))
        Text(details.bottomProgress.title, style = bodyStyle())
        Text(details.bottomProgress.subtitle, style = captionStyle())
        details.personalPoints?.let { Text("${it.name} ${it.label}", style = bodyStyle()) }
        Button(onClick = { viewModel.refresh() }, modifier = Modifier.padding(vertical = 16.dp)) {
            Text(stringResource(R.string.label_challenge_progress_report))
        }
        details.rules.forEach { Text("${it.label}: ${it.value}", style = bodyStyle()) }
        details.achievements.forEach { Text("${it.level} ${it.name} ${it.points}", Modifier.padding(top = 8.dp), style = bodyStyle()) }
    }
}
