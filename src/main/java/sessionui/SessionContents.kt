/*
 * Two tab bodies of the session details: the stats tab draws rows for every stat kind, and the
 * rating tab wires the view model's rating state and handlers into the shared rating section.
 */
package sessionui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.feedback.RatingSection
import app.sessiondetail.SessionDetailViewModel
import app.sessionstats.SessionStatsUiState
import app.sessionstats.SetupUpdateContinuation
import com.cynenix.android.R
import statsui.SessionStatRows

/** The session details' stats tab (written new, as SessionDetailsContent calls it): a row for each of the session's stats. */
@Composable
fun SessionOverviewContent(stats: SessionStatsUiState) {
    // Passes every constant in declaration order, so the rows follow the enum's order; a kind the
    // owner has no value for is skipped.
    SessionStatRows(stats, SetupUpdateContinuation.values().toList())
}

/**
 * The session details' rating tab (written new): the workout's rating sheet (app/feedback's RatingSection); a star
 * (its zero-based index) sets the rating, Send saves it, the help link opens the support page.
 */
@Composable
fun SessionRatingContent(viewModel: SessionDetailViewModel) {
    val title = stringResource(if (viewModel.isTrackingSession()) R.string.label_rate_tracking_experience else R.string.label_rate_your_workout)
    // The star index starts at zero, so one is added: the third star (index 2) sets a rating of 3.
    RatingSection(title, viewModel.ratingUiState(), viewModel::openSupport, { viewModel.setRating(it + 1) }, viewModel::setReview, viewModel::submitRating)
}
