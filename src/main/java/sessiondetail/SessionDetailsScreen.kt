package sessiondetail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.sessiondetail.SessionDetailViewModel
import com.cynenix.android.R

/**
 * Written new (the session details route's screen, which no file holds): the session's stats rows, the owner's value
 * (and the opponent's, when there is one) under each stat's label, and the workout's rating: a click on a star sets it
 * ([SessionDetailViewModel.setRating]), the button saves it ([SessionDetailViewModel.submitRating]).
 */
@Composable
fun SessionDetailsScreen(viewModel: SessionDetailViewModel) {
    val stats by viewModel.sessionStatsFlow().collectAsState()
    val rating = viewModel.ratingUiState()
    val stars by rating.stars.collectAsState()
    val submitted by rating.submitted.collectAsState()
    val labels = stringArrayResource(R.array.session_stat_labels)
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        stats?.let { state ->
            viewModel.statTypeList().forEach { type ->
                Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(labels[type.ordinal], Modifier.weight(1f))
                    Text(state.ownerStats.metrics[type] ?: "--")
                    state.opponentStats?.let { Text(it.metrics[type] ?: "--", Modifier.padding(start = 16.dp)) }
                }
            }
        }
        Text(stringResource(R.string.label_session_rate_workout), Modifier.padding(top = 16.dp))
        Row {
            (1..5).forEach { star ->
                Text(stringResource(if (star <= stars) R.string.label_session_star_on else R.string.label_session_star_off, star),
                    Modifier.padding(8.dp).clickable(enabled = !submitted) { viewModel.setRating(star) })
            }
        }
        if (submitted) Text(stringResource(R.string.label_session_rating_saved))
        else Button(onClick = viewModel::submitRating, enabled = stars > 0) { Text(stringResource(R.string.label_session_submit_rating)) }
    }
}
