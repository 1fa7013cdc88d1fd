/*
 * Adapts the fight's tutorial state to the shared TutorialStep view. It builds an AnimationTarget
 * once per state, loads the state's video into its player, and mirrors the state's title and
 * progress flows into the target.
 */
package punch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import analytics.AnalyticsTracker
import app.dimens.PunchComboConfig
import app.tutorial.AnimationTarget
import app.tutorial.TutorialStep
import onboarding.TutorialModel
import org.koin.java.KoinJavaComponent
import tracking.Analytics

/** The fight setup's tutorial step (how to punch, then the wraps), as FightViewModel holds it. */
typealias PunchTutorialState = tutorial.TutorialStep

/**
 * The tutorial's current video, drawn by the first commit's tutorial step (app/tutorial/TutorialViews.kt) over an
 * AnimationTarget that the fight's step drives: the target plays on the step's player (the step's current video
 * replaces the one the target's construction loads), shows the step's title and progress, and its continue is the
 * view model's primary action.
 */
@Composable
fun PunchTutorialScreen(state: PunchTutorialState, dimens: PunchComboConfig) {
    // Keyed on state, so the target is rebuilt and the video reloaded only when a different state
    // arrives.
    val target = remember(state) {
        AnimationTarget(
            null, TutorialModel(), { state.viewModel.onPrimaryAction() }, null, state.isKickboxing,
            Analytics(KoinJavaComponent.get(AnalyticsTracker::class.java)), state.mediaPlayer,
        ).also {
            val type = state.tutorialType
            // isKickboxing picks between the tutorial type's two video URLs.
            state.mediaPlayer.load(if (state.isKickboxing) type.kickboxingVideoUrl else type.boxingVideoUrl, false)
        }
    }
    // Each copy runs until the target changes or the screen leaves composition.
    LaunchedEffect(target) { state.title.collect { target.title.value = it } }
    LaunchedEffect(target) { state.progress.collect { target.progress.value = it } }
    TutorialStep(target, dimens)
}
