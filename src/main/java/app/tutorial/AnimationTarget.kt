package app.tutorial

import analytics.NativeNavigationAnalyticsEvent
import onboarding.TutorialModel
import androidx.media3.common.Player
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import app.fenritor.ScreenHost
import tracking.Analytics
import tutorial.TutorialController
import app.network.bandwidth.VideoPlayerHolder
import tutorial.TutorialType as AggregateAdapter

class AnimationTarget(
    val host: ScreenHost?,
    val model: TutorialModel,
    val primaryCallback: (() -> Any)?,
    val secondaryCallback: (() -> Any)?,
    val isAltVariant: Boolean,
    val analytics: Analytics,
    val player: VideoPlayerHolder,
) : TutorialController {
    var step: AggregateAdapter = AggregateAdapter.PUT_ON_WRAPS
    val initialized = true
    val finished = MutableStateFlow(false)

    /**
     * Both labels are fixed from the step at construction, so reassigning step later leaves them
     * unchanged.
     */
    val startLabel = MutableStateFlow(
        if (isAltVariant) step.altStartLabel else step.startLabel,
    )

    val endLabel = MutableStateFlow(step.endLabel)
    val progress = MutableStateFlow(0f)
    val dismissProgress = MutableStateFlow(0f)

    var job: Job? = null

    // Written new, the members that TutorialViews.kt and TutorialContentLambda.kt read: the step shows while
    // isVisible; its title is its start label; its video is its player's; with a primary callback of its own
    // it continues by that, else it waits for Next on the app.
    val isVisible = MutableStateFlow(true)
    val title: MutableStateFlow<String> get() = startLabel
    val video: Player get() = player.player
    val canContinue: Boolean get() = primaryCallback != null

    fun continueToNextStep() {
        primaryCallback?.invoke()
    }

    /**
     * Playback starts during construction.
     */
    init {
        player.load(
            if (isAltVariant) step.altVideoName else step.videoName,
            false,
        )
    }

    override fun stop() {
        // Only HOW_TO_PUNCH forces progress to 1.0 before stopping.
        if (step == AggregateAdapter.HOW_TO_PUNCH) {
            progress.value = 1.0f
        }

        finished.value = false
        // With no job set, stopping skips cancellation.
        job?.cancel(null)
    }

    fun trackVideoStart() {
        val source = if (step == AggregateAdapter.PUT_ON_WRAPS) "howToPutOnWrapsOnboardingVideo" else "howToThrowPunchesOnboardingVideo"
        // Any step other than PUT_ON_WRAPS reports 321.
        val flowKey = if (step == AggregateAdapter.PUT_ON_WRAPS) 320 else 321

        val event = NativeNavigationAnalyticsEvent(
            source,
            flowKey,
        )

        analytics.tracker.track(event)
    }
}
