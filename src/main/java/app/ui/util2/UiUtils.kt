/*
 * ChallengesContent first checks the active challenges' state. If that state is a NamedOpponent,
 * an error message and a retry button calling refresh replace the whole screen. Otherwise three
 * sections are drawn, each reading its own UiState flow. ChallengeSection draws only when its
 * state is AsyncUiStateData holding a non-empty list, and each known item type becomes a
 * ChallengeRow that opens its challenge's id. AppUpdateSheet shows a spinner above the view
 * model's updating message.
 */
package app.ui.util2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.AppUpdateViewModel
import app.contract.ChallengeListItem
import app.contract.ChallengeSummaryItem
import app.remote2.ChallengesViewModel
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.titleStyle
import app.workout2.AsyncUiStateData
import app.workout2.NamedOpponent
import app.workout2.UiState
import com.cynenix.android.R
import kotlinx.coroutines.flow.StateFlow

/**
 * Written new: the challenge list (/challengeList), which DestinationRenderer (out) draws as UiUtilsKt.ChallengesContent
 * and which stands nowhere in the first commit. In its plainest form: the active, upcoming and past challenges that
 * ChallengesViewModel loads, each opening its details (openChallenge); a failed load offers a retry (refresh).
 */
@Composable
fun ChallengesContent(viewModel: ChallengesViewModel) {
    val active by viewModel.activeChallenges.collectAsState()
    // Only the active list's state decides the error screen. Any non-data state in upcoming or
    // past only hides that section.
    if (active is NamedOpponent) {
        Column(Modifier.fillMaxSize().padding(24.dp)) {
            Text(stringResource(R.string.error_generic), style = bodyStyle())
            Button(onClick = { viewModel.refresh() }, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.label_retry)) }
        }
        // Returning here skips the sections entirely while the active state stays in this case.
        return
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        // The sections appear in a fixed order, and each collects its own flow; the active flow is
        // read both here and above.
        ChallengeSection(R.string.challenges_active, viewModel.activeChallenges, viewModel)
        ChallengeSection(R.string.challenges_upcoming, viewModel.futureChallenges, viewModel)
        ChallengeSection(R.string.challenges_past, viewModel.pastChallenges, viewModel)
    }
}

@Composable
private fun ChallengeSection(title: Int, list: StateFlow<UiState>, viewModel: ChallengesViewModel) {
    val state by list.collectAsState()
    // Any state that does not hold a list makes the section draw nothing, not even its title.
    val items = (state as? AsyncUiStateData<*>)?.data as? List<*> ?: return
    if (items.isEmpty()) return
    Text(stringResource(title), modifier = Modifier.padding(top = 16.dp, bottom = 8.dp), style = titleStyle())
    for (item in items) {
        // Items of any other type draw no row, but the divider after the when still follows them.
        when (item) {
            is ChallengeListItem -> ChallengeRow(item.title, listOf(item.dateRange, item.statusText, item.progress?.badgeEarnedText.orEmpty()), item.progress?.progress) { viewModel.openChallenge(item.id) }
            is ChallengeSummaryItem -> ChallengeRow(item.title, listOf(item.statusText, item.pointsEarnedText, item.badgeEarnedText), null) { viewModel.openChallenge(item.id) }
        }
        Divider()
    }
}

@Composable
private fun ChallengeRow(title: String, lines: List<String>, progress: Float?, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
        Text(title, style = bodyStyle())
        // Empty strings are dropped, so a missing badge text, which orEmpty makes empty, adds no
        // blank caption.
        lines.filter { it.isNotEmpty() }.forEach { Text(it, style = captionStyle()) }
        // LinearProgressIndicator reads progress as a fraction from 0 to 1. Summary items always
        // pass null, so only list items with progress get a bar.
        if (progress != null) LinearProgressIndicator(progress, Modifier.fillMaxWidth().padding(top = 8.dp))
    }
}

/**
 * Written new (the console app's update sheet, which the sheet renderers name and no file holds): the update's text
 * that the view model follows from the console, under a progress indicator; the view model has no action.
 */
@Composable
fun AppUpdateSheet(viewModel: AppUpdateViewModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        CircularProgressIndicator()
        // The message is collected as state, so the text changes whenever the view model's flow
        // emits.
        Text(viewModel.updatingMessage.collectAsState().value, Modifier.padding(top = 16.dp))
    }
}
