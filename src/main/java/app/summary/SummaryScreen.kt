/*
 * Renders the workout summary: a title, the round count when a workout is known, and a close
 * button that hands control back to the view model. showScreen lets a caller that holds only a
 * composer and change flags run the composable directly.
 */
package app.summary

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dimens.PunchComboConfig
import com.cynenix.android.R

/**
 * The summary route's screen, as navigation3.FadeComposableContent calls it (with its composer). The first commit's
 * FeedbackComposables.kt (out: its controls, dimensions and fonts stand nowhere) animates the summary's labels and
 * panels; this is its plainest form: the title, the workout's rounds and the close button.
 */
object FeedbackComposables {
    @Suppress("UNCHECKED_CAST")
    fun showScreen(viewModel: WorkoutSummaryViewModel, dimensions: PunchComboConfig, composer: Composer, changed: Int) {
        // Wraps the screen in a composable lambda, then calls it as a function of the caller's
        // composer and change flags, so the screen composes into the caller's composition.
        val content: @Composable () -> Unit = { SummaryScreen(viewModel) }
        (content as Any as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

@Composable
private fun SummaryScreen(viewModel: WorkoutSummaryViewModel) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.live_summary_title))
        val workout = viewModel.workout
        // Skipped when no workout was active when the view model was created.
        if (workout != null) Text(stringResource(R.string.live_summary_rounds, workout.rounds), Modifier.padding(top = 8.dp))
        Button({ viewModel.onClose() }, Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.live_summary_close))
        }
    }
}
