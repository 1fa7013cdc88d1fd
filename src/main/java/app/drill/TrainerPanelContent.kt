/*
 * Builds the trainer pages' click handlers and the pause panel's content for the drill view model.
 * ViewModelAction returns a closure chosen by kind: 17 goes to onBackPressed, and every other kind
 * toggles between play and pause. ViewModelContent is the animated panel's content, which lays out
 * the header, the play-pause button and the trainer content over a dimmed backdrop.
 */
package app.drill

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.trainer.HeaderSection
import app.trainer.PlayPauseButton
import app.trainer.TrainerContent
import app.trainer.drillState

/**
 * The trainer pages' clicks on the drill view model, by kind (app/trainer/TrainerScreens.kt): 17 the pause panel's
 * header button leaves the workout (as the back button does: it asks first while a round runs); 18 the play and
 * pause circle pauses a playing drill, and resumes a paused one after the panel's countdown.
 */
fun ViewModelAction(viewModel: DrillViewModel, kind: Int): () -> Unit = {
    when (kind) {
        17 -> viewModel.onBackPressed()
        else -> if (viewModel.isPlaying.value) {
            // isPlaying is read when the click happens, because the when runs inside the returned
            // closure.
            viewModel.pauseDrill(false)
        } else {
            // Resuming goes through drillState's resumeWorkout, whose callback calls
            // resumeWithMusic with null.
            viewModel.drillState.resumeWorkout { viewModel.resumeWithMusic(null) }
        }
    }
}

/**
 * The trainer pages' animated contents, by kind (app/drill/AnimatedPanelContent.kt, out, is the first commit's form):
 * 1 the pause panel over the drill, dimmed: its header, the play and pause circle with the status message, and the
 * music with its mix.
 */
class ViewModelContent(private val viewModel: DrillViewModel, private val kind: Int) :
    Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Half-transparent black covers the page behind the panel, with 24 dp of padding on every
     * side.
     */
    private val content: @Composable () -> Unit = {
        Column(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)).padding(24.dp)) {
            HeaderSection(viewModel)
            // The weight makes the play-pause box take all the height left between the header and
            // the trainer content.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                PlayPauseButton(viewModel)
            }
            TrainerContent(viewModel)
        }
    }

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        (content as Any as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
