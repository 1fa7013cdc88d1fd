/*
 * Renders session stats as rows of label, owner value and optional opponent value. The output tab
 * picks which stat kinds to pass from the expanded flag. The shared row builder turns any list of
 * kinds into rows, so the stats tab reuses it with every kind.
 */
package statsui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.unit.dp
import app.sessionstats.SessionStatsUiState
import app.sessionstats.SetupUpdateContinuation
import com.cynenix.android.R

/**
 * The session details' output tab (written new, as SessionDetailsContent calls it): the strike output row, with the
 * punch and kick output rows once opened; a click on the rows opens or closes them ([onToggle]). The first-showing
 * and graph flags are taken and not drawn.
 */
@Composable
fun SessionStatsContent(state: SessionStatsUiState, firstShown: Boolean, hasGraph: Boolean, onToggle: () -> Unit) {
    val types = if (state.outputExpanded) {
        listOf(SetupUpdateContinuation.STRIKE_OUTPUT, SetupUpdateContinuation.PUNCH_OUTPUT, SetupUpdateContinuation.KICK_OUTPUT)
    } else {
        listOf(SetupUpdateContinuation.STRIKE_OUTPUT)
    }
    // The clickable modifier wraps the whole column, so a tap anywhere on the rows calls onToggle.
    SessionStatRows(state, types, Modifier.clickable(onClick = onToggle))
}

/** One row a stat: its label, the owner's value and the opponent's ("--" without one); a stat the owner lacks is skipped. */
@Composable
fun SessionStatRows(state: SessionStatsUiState, types: List<SetupUpdateContinuation>, modifier: Modifier = Modifier) {
    val labels = stringArrayResource(R.array.session_stat_labels)
    Column(modifier.fillMaxWidth()) {
        types.forEach { type ->
            val owner = state.ownerStats.metrics[type] ?: return@forEach
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                // Labels are looked up by ordinal, so the string array must follow the enum's
                // order and hold an entry for every kind used.
                Text(labels[type.ordinal], Modifier.weight(1f))
                Text(owner)
                state.opponentStats?.let { Text(it.metrics[type] ?: "--", Modifier.padding(start = 16.dp)) }
            }
        }
    }
}
