/*
 * A fight-setup step that shows a tutorial's title and instructions and follows its video's
 * progress. startProgress polls the media player into progress. onFinished waits for progress to
 * reach 1 and then triggers the view model's primary action, and exit cancels both jobs. Both jobs
 * run in the view model's scope, so they also end when that scope is cancelled.
 */
package tutorial

import androidx.lifecycle.viewModelScope
import app.fight.FightViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import media.MediaPlayerController
import model.WorkoutType
import steps.FightSetupStep

/**
 * The setup step that plays the tutorial videos. It opens on [TutorialType.HOW_TO_PUNCH]; the
 * view model's primary action switches it to the wraps video.
 */
class TutorialStep(
    val viewModel: FightViewModel,
    val mediaPlayer: MediaPlayerController,
) : FightSetupStep {
    val isKickboxing: Boolean = viewModel.workoutType == WorkoutType.KICKBOXING
    val isPartner: Boolean = viewModel.workoutType == WorkoutType.PARTNER

    var tutorialType: TutorialType = TutorialType.HOW_TO_PUNCH

    /**
     * Chosen once at construction from the starting tutorialType, and kickboxing takes precedence
     * over partner; a later change to tutorialType does not update this.
     */
    val title = MutableStateFlow(
        if (isKickboxing) tutorialType.kickboxingTitle
        else if (isPartner) tutorialType.partnerTitle
        else tutorialType.boxingTitle
    )
    val instructions = MutableStateFlow(tutorialType.description)

    /** How far the current video has played, 0 to 1. */
    val progress = MutableStateFlow(0f)

    var videoJob: Job? = null
    private var finishJob: Job? = null

    /** Follows the video's progress until it ends. */
    fun startProgress() {
        // Cancelling first stops a second call from leaving two pollers writing to progress.
        videoJob?.cancel()
        videoJob = viewModel.viewModelScope.launch {
            // Polls every 100 ms, and the loop ends only when the player reports 1 or more, so a
            // video that never reaches 1 keeps the loop running until it is cancelled.
            while (progress.value < 1f) {
                delay(PROGRESS_INTERVAL_MS)
                progress.value = mediaPlayer.progress()
            }
        }
    }

    /** When the current video ends, the step moves on as if the primary action was pressed. */
    fun onFinished() {
        finishJob?.cancel()
        finishJob = viewModel.viewModelScope.launch {
            // Suspends until progress is at least 1, so it resumes only if startProgress or some
            // other writer pushes progress that far.
            progress.first { it >= 1f }
            viewModel.onPrimaryAction()
        }
    }

    override suspend fun exit() {
        videoJob?.cancel()
        finishJob?.cancel()
    }

    companion object {
        const val PROGRESS_INTERVAL_MS = 100L
    }
}
