/*
 * Draws one rule's result as a row of four texts read from a ChallengeResultItem.
 */
package app.challenge.results

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.challenge.summary.ChallengeResultItem
import app.typography.bodyStyle
import app.typography.captionStyle
import app.typography.labelStyle

/** Written new: one rule's result row of the post-workout challenge update: the metric and its multiplier, the count, the points. */
@Composable
fun ChallengeResultRow(item: ChallengeResultItem) {
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The weighted column takes only the width left after the count and the points, so those
        // two keep their width and the metric and multiplier wrap within what remains.
        Column(Modifier.weight(1f)) {
            Text(item.metric, style = labelStyle())
            Text(item.multiplier, style = captionStyle())
        }
        // The count gets 12dp on both sides to part it from the label column and the points.
        Text(item.metricCount, modifier = Modifier.padding(horizontal = 12.dp), style = bodyStyle())
        Text(item.totalPoints, style = labelStyle())
    }
}
