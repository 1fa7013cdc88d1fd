package sessiondetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.app.Application
import androidx.compose.ui.platform.LocalContext
import app.feedback.RatingSection
import app.flags.Environment
import util.IntentUtil
import app.sessiondetail.SessionDetailViewModel
import com.cynenix.android.R

/**
 * Written new (the session details route's screen, which no file holds): the session's stats rows, the owner's value
 * (and the opponent's, when there is one) under each stat's label, and the workout's rating (app/feedback/RatingComposables.kt's
 * RatingSection): a star sets it ([SessionDetailViewModel.setRating]), Send saves it ([SessionDetailViewModel.submitRating]).
 */
@Composable
fun SessionDetailsScreen(viewModel: SessionDetailViewModel) {
    val stats by viewModel.sessionStatsFlow().collectAsState()
    val rating = viewModel.ratingUiState()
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
        // The workout's rating sheet: a star (its zero-based index) sets the rating, Send saves it, the help link opens the
        // support page (the environment's supportUrl setting).
        val application = LocalContext.current.applicationContext as Application
        RatingSection(stringResource(R.string.label_rate_your_workout), rating, { IntentUtil.openUrl(application, Environment.PROD.supportUrl) }, { viewModel.setRating(it + 1) }, viewModel::setReview, viewModel::submitRating)
    }
}
