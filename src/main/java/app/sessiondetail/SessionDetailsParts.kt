/*
 * Composable pieces of the session details screen and small adapters it relies on. SessionHeader
 * and SessionFooter read from and act on SessionDetailViewModel directly. SessionTabContent
 * collects the view model's stats, pairs them with the graph data passed in, and hands everything
 * as State holders to sessionDetailsContent, which returns a per-tab composable that is invoked at
 * once with the tab. SessionResultHost draws one side's figure and fades it in and out with a
 * Boolean Transition. The extension members re-expose existing values under the names the screen
 * reads.
 */
package app.sessiondetail

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.achievements.ui.AchievementTabs
import app.achievements.ui.TabInfo
import app.render.SessionResultUiState
import app.render.SessionUiState
import app.render.UserResultUiState
import app.roundgraph.RoundComparisonGraphData
import app.workout.state.SessionInfo
import breakdown.BreakdownUiState
import com.cynenix.android.R
import com.cynenix.base.model.AsyncUiState

// The parts of the first commit's session details screen (SessionScreens.kt) that no file holds, written new with
// only what it calls.

/** The rating state the screen's ActionRow hands to the rating sheet. */
typealias ActionRowState = WorkoutRatingUiState

/** The owner's result (the screen reads it as user). */
val SessionResultUiState.user: UserResultUiState get() = owner

/** Whether the tabs draw graphs: the graph state is set once the session's output, round and heart-rate graphs are built. */
val SessionDetailsGraphState.hasGraph: Boolean get() = true

/** The tab row over a list of tabs (the row takes an ArrayList). */
@Composable
fun AchievementTabs.drawTabRow(modifier: Modifier, selectedIndex: Int, tabs: List<TabInfo>) = drawTabRow(modifier, selectedIndex, ArrayList(tabs))

/** Under the top bar: the session's date. */
@Composable
fun SessionHeader(viewModel: SessionDetailViewModel) {
    val result by viewModel.getSessionResult().collectAsState()
    // A null result, before the session result has loaded, draws nothing, so the header takes no
    // space until the result arrives.
    result?.let { Text(it.owner.date, Modifier.fillMaxWidth().padding(16.dp), style = MaterialTheme.typography.bodyMedium) }
}

/** At the bottom: the share button (a link to the workout and the session). */
@Composable
fun SessionFooter(viewModel: SessionDetailViewModel) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        TextButton(onClick = viewModel::shareWorkout) { Text(stringResource(R.string.button_share)) }
    }
}

/** The top bar's action: delete the session (asked first). */
@Composable
fun RowScope.SessionTopBarActions(viewModel: SessionDetailViewModel) {
    // The click only calls showDeleteDialog, and the icon's content description reuses the delete
    // button's label for accessibility.
    IconButton(onClick = viewModel::showDeleteDialog) { Icon(Icons.Filled.Delete, stringResource(R.string.button_delete)) }
}

/** A tab's content: sessionDetailsContent over the view model's stats, graphs and workout. */
@Composable
fun SessionTabContent(
    tab: SessionDetailsTab,
    viewModel: SessionDetailViewModel,
    uiState: AsyncUiState<SessionDetailsGraphState>,
    outputGraph: SessionUiState?,
    heartRateGraph: SessionUiState?,
    roundGraph: RoundComparisonGraphData?,
    session: SessionInfo?,
    firstOutput: MutableState<Boolean>,
    firstStats: MutableState<Boolean>,
    firstStrikes: MutableState<Boolean>,
) {
    // Collected here rather than passed in, so the tab content recomposes whenever a new stats
    // value is emitted.
    val stats by viewModel.sessionStatsFlow().collectAsState()
    // Wrapped with rememberUpdatedState so lambdas inside sessionDetailsContent read the latest
    // stats rather than the value captured when they were first created.
    val statsState = rememberUpdatedState(stats)
    // Built only once stats exist: while stats is null the breakdown holds null whatever graphs
    // are present, and each graph may itself be null inside it.
    val breakdown = rememberUpdatedState(stats?.let { BreakdownUiState(it, outputGraph, roundGraph, heartRateGraph) })
    // statsState goes in at two parameter positions, and every argument is a State or
    // MutableState. The returned function is called straight away with the tab to draw that tab's
    // content.
    sessionDetailsContent(
        firstOutput, firstStats, firstStrikes, statsState, viewModel, rememberUpdatedState(uiState), statsState, breakdown,
        rememberUpdatedState(session),
    )(tab)
}

/** One side's result: name, the tab's number (strikes on the strikes tab, else output) and date; it shows once loaded. */
object SessionResultHost {
    @Composable
    fun inflate(result: UserResultUiState, tab: SessionDetailsTab, transition: Transition<Boolean>) {
        // Animates alpha between 0 and 1 following the transition's state. True fades the column
        // in and false fades it out, and while false the column still takes its space but is
        // invisible.
        val alpha by transition.animateFloat(label = "result") { if (it) 1f else 0f }
        Column(Modifier.padding(8.dp).alpha(alpha), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(result.name, style = MaterialTheme.typography.titleMedium)
            // Picks the figure by tab: STRIKES shows strikeCount, and every other tab, OUTPUT,
            // STATS and RATING alike, shows output.
            val value = if (tab == SessionDetailsTab.STRIKES) result.strikeCount else result.output
            // A null figure prints as two dashes rather than the text null.
            Text(value?.toString() ?: "--", style = MaterialTheme.typography.headlineMedium)
            // The label uses the same tab test as the value, so the caption always matches the
            // number above it.
            Text(stringResource(if (tab == SessionDetailsTab.STRIKES) R.string.label_strikes else R.string.label_output))
        }
    }
}
