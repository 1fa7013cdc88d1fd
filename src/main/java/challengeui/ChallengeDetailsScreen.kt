/*
 * Draws the challenge details from the view model's state flow. Content appears only when the
 * state is AsyncUiStateData whose data is a ChallengeDetails. Any other state shows a button that
 * calls start, and a spinner. Loaded content stacks the goal header, a padded text block, the
 * progress report, the scoring rules and the levels in one vertical scroll.
 */
package challengeui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.challenge2.ChallengeDetails
import app.challenge2.ChallengeDetailsViewModel
import app.nav.dispatch.AchievementLevels
import app.nav.dispatch.GoalReachedScreen
import app.nav.dispatch.HowItWorks
import app.nav.dispatch.ProgressReport
import app.typography.bodyStyle
import app.typography.captionStyle
import app.workout2.AsyncUiStateData
import com.cynenix.android.R

/**
 * Written new: the challenge's details (/challengeDetails/{params}), which ScreenComposable (out) draws as
 * challengeui.ChallengeDetailsScreen and which stands nowhere in the first commit. Its parts are the first commit's
 * (app/nav/dispatch/ProgressScreens.kt): the goal's header with the back button (start), the challenge's type, dates
 * and texts, the progress report's card (refresh), the scoring rules and the achievement levels.
 */
@Composable
fun ChallengeDetailsScreen(viewModel: ChallengeDetailsViewModel) {
    // Two safe casts turn any mismatch into null: a state of another type and data of another type
    // both fall through to the branch below without throwing.
    val details = (viewModel.state().collectAsState().value as? AsyncUiStateData<*>)?.data as? ChallengeDetails
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        if (details == null) {
            // This button carries the back label and calls start, the same action the header
            // receives below.
            Button(onClick = { viewModel.start() }, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.label_back)) }
            CircularProgressIndicator(Modifier.padding(16.dp))
            // Returning from the Column lambda here keeps the loaded content from running with
            // null details.
            return@Column
        }
        GoalReachedScreen(details) { viewModel.start() }
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(details.typeLabelResId), style = captionStyle())
            // listOfNotNull drops missing dates or a missing description, so no empty text line is
            // drawn for them.
            listOfNotNull(details.dates, details.description).forEach { Text(it, style = bodyStyle()) }
            Text(details.bottomProgress.title, Modifier.padding(top = 8.dp), style = bodyStyle())
            Text(details.bottomProgress.subtitle, style = captionStyle())
            // The points line joins name and label with one space and is left out when
            // personalPoints is null.
            details.personalPoints?.let { Text("${it.name} ${it.label}", style = bodyStyle()) }
        }
        // The report's action calls refresh, which is separate from the start that the header and
        // fallback use.
        ProgressReport(details) { viewModel.refresh() }
        HowItWorks(details)
        AchievementLevels(details)
    }
}
