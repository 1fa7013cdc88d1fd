/*
 * Builds the composable body for the session details pager, choosing what to show by the tab's
 * ordinal rather than by the enum constant. Each branch reads a nullable State and draws its
 * content only once that state holds a value. Graph availability comes from graphState and counts
 * as true until loaded data says otherwise. Three branches treat a MutableState flag as a one-shot
 * signal: the content sees it set on one composition, then a LaunchedEffect resets it.
 */
package app.sessiondetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import breakdown.BreakdownContent
import breakdown.BreakdownUiState
import com.cynenix.base.model.AsyncUiState
import app.sessionstats.SessionStatsUiState
import sessionsummary.SessionSummary
import sessionui.SessionOverviewContent
import sessionui.SessionRatingContent
import statsui.SessionStatsContent

// Tabs are matched by their position in SessionDetailsTab.
internal fun sessionDetailsContent(
    overviewEnabled: MutableState<Boolean>,
    ratingPromptVisible: MutableState<Boolean>,
    feedbackVisible: MutableState<Boolean>,
    overviewState: State<SessionStatsUiState?>,
    viewModel: SessionDetailViewModel,
    graphState: State<AsyncUiState<SessionDetailsGraphState>>,
    statsState: State<SessionStatsUiState?>,
    ratingState: State<BreakdownUiState?>,
    sessionState: State<SessionSummary?>
): @Composable (SessionDetailsTab) -> Unit = { targetState: SessionDetailsTab ->
    when (targetState.ordinal) {
        0 -> {
            val overview = overviewState.value
            if (overview != null) {
                val enabled = overviewEnabled.value
                // Only a loaded AsyncUiState.Data can report no graph; while loading or after an
                // error, hasGraph stays true.
                val hasGraph = if (graphState.value is AsyncUiState.Data<*>) {
                    (graphState.value as AsyncUiState.Data<SessionDetailsGraphState>).data.hasGraph
                } else {
                    true
                }
                SessionStatsContent(overview, enabled, hasGraph) { viewModel.showIntro() }
            }
            if (overviewEnabled.value) {
                // The effect runs after this composition has already passed the true flag to the
                // content; setting it false then recomposes with false, so the flag is shown once
                // per time it is raised.
                LaunchedEffect(Unit) {
                    overviewEnabled.value = false
                }
            }
        }

        1 -> {
            val rating = ratingState.value
            if (rating != null) {
                val visible = feedbackVisible.value
                val hasGraph = if (graphState.value is AsyncUiState.Data<*>) {
                    (graphState.value as AsyncUiState.Data<SessionDetailsGraphState>).data.hasGraph
                } else {
                    true
                }
                // Unlike ordinal 0, the button callback here calls showSummary rather than
                // showIntro.
                BreakdownContent(rating, visible, hasGraph) { viewModel.showSummary() }
            }
            if (feedbackVisible.value) {
                LaunchedEffect(Unit) {
                    feedbackVisible.value = false
                }
            }
        }

        2 -> {
            val stats = statsState.value
            if (stats != null) {
                SessionOverviewContent(stats)
            }
            if (ratingPromptVisible.value) {
                // Ordinal 2 resets the rating prompt flag even when stats are still null, because
                // the reset sits outside the null check.
                LaunchedEffect(Unit) {
                    ratingPromptVisible.value = false
                }
            }
        }

        3 -> {
            // Only the presence of a session is checked; SessionRatingContent gets the view model
            // itself, not the summary.
            if (sessionState.value != null) {
                SessionRatingContent(viewModel)
            }
        }

        else -> throw NoWhenBranchMatchedException()
    }
}
