/*
 * Lays out a challenge result as one padded row of four equal cells.
 */
package app.items

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.summary.ChallengeResultItem
import app.typography.bodyStyle

/** Written new: one row of a challenge's results (app/challenge/summary/GoalReachedKt.kt names it): metric, multiplier, count, points. */
@Composable
fun SetupItem(item: ChallengeResultItem) {
    Row(Modifier.fillMaxWidth().padding(16.dp)) {
        // Each text gets weight 1, so the four share the row's width equally, a quarter each,
        // whatever their lengths.
        listOf(item.metric, item.multiplier, item.metricCount, item.totalPoints).forEach { Text(it, Modifier.weight(1f), style = bodyStyle()) }
    }
}
