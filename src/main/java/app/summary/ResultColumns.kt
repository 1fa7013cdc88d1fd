/*
 * Draws the header row of a challenge result: four localized captions side by side above the
 * result rows.
 */
package app.summary

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.typography.captionStyle
import com.cynenix.android.R

/** Written new: the column labels over a challenge's result rows (app/challenge/summary/GoalReachedKt.kt names it). */
@Composable
fun renderSummary() {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // Each label gets weight 1f, so the four split the row's width equally; list order is the
        // left-to-right column order.
        listOf(R.string.challenge_result_metric, R.string.challenge_result_multiplier, R.string.challenge_result_count, R.string.challenge_result_points)
            .forEach { Text(stringResource(it), Modifier.weight(1f), style = captionStyle()) }
    }
}
