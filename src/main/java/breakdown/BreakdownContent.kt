/*
 * Renders the strikes tab as stat rows followed by up to three graphs, drawn only from the given
 * state. The caller owns expansion: stats.strikesExpanded picks one row or three, and onToggle
 * asks the caller to flip it. Each graph is a fixed-height Canvas that scales normalised points to
 * its own size.
 */
package breakdown

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.render.PathStyle
import app.render.SessionDetailsGraphData
import app.render.SessionUiState
import app.roundgraph.RoundComparisonGraphData
import app.sessionstats.SessionStatsUiState
import app.sessionstats.SetupUpdateContinuation
import com.cynenix.android.R
import statsui.SessionStatRows

/** The strikes tab's state (written new): the session's stats and its output, round and heart-rate graphs. */
data class BreakdownUiState(
    val stats: SessionStatsUiState,
    val output: SessionUiState?,
    val rounds: RoundComparisonGraphData?,
    val heartRate: SessionUiState?,
)

/**
 * The session details' strikes tab (written new, as SessionDetailsContent calls it): the strikes thrown, with the
 * punches and kicks once opened (a click on the rows, [onToggle]), then, when the session has graphs, the output of
 * each round, the strikes of each round against their goals and the heart rate, owner and opponent.
 */
@Composable
fun BreakdownContent(state: BreakdownUiState, firstShown: Boolean, hasGraph: Boolean, onToggle: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        // Collapsed shows only the total. Expanded adds punches and then kicks beneath it, in this
        // order.
        val types = if (state.stats.strikesExpanded) {
            listOf(SetupUpdateContinuation.STRIKES_THROWN, SetupUpdateContinuation.PUNCHES_THROWN, SetupUpdateContinuation.KICKS_THROWN)
        } else {
            listOf(SetupUpdateContinuation.STRIKES_THROWN)
        }
        SessionStatRows(state.stats, types, Modifier.clickable(onClick = onToggle))
        // Without hasGraph nothing below is drawn, even when graph data exists. Each graph also
        // needs its own data to be non-null.
        if (hasGraph) {
            // Opponent lines come first in the list, so the headline lines are drawn over them. A
            // null headlines list adds no lines.
            state.output?.let { Graph(R.string.label_output, it.opponentStats + it.headlines.orEmpty()) }
            // Null owner, opponent or goal lists count as empty, so a round graph may show only
            // some of these line sets.
            state.rounds?.let { Graph(R.string.label_strikes_per_round, it.ownerStrikes.orEmpty() + it.opponentStrikes.orEmpty() + it.ownerGoals.orEmpty()) }
            state.heartRate?.let { Graph(R.string.label_heart_rate, it.opponentStats + it.headlines.orEmpty()) }
        }
    }
}

/** A graph's title over its lines, each point's x and y a share of the width and height (a dashed line for goals). */
@Composable
private fun Graph(title: Int, lines: List<SessionDetailsGraphData>) {
    Text(stringResource(title), Modifier.padding(top = 16.dp))
    Canvas(Modifier.fillMaxWidth().height(120.dp).padding(vertical = 8.dp)) {
        lines.forEach { line ->
            val points = line.graphPoints.map { Offset(it.x * size.width, (1 - it.y) * size.height) }
            // Dashes are 12 pixels drawn and 8 skipped. Every other style draws a solid line.
            val effect = if (line.type == PathStyle.DASH) PathEffect.dashPathEffect(floatArrayOf(12f, 8f)) else null
            // POINTS lines get a dot of 6-pixel radius at each point and are still joined by
            // segments below.
            if (line.type == PathStyle.POINTS) points.forEach { drawCircle(line.color, 6f, it) }
            // zipWithNext pairs neighbouring points, so n points give n − 1 segments and a single
            // point gives none.
            points.zipWithNext { a, b -> drawLine(line.color, a, b, strokeWidth = 4f, pathEffect = effect) }
        }
    }
}
