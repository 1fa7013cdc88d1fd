package app.tutorial

import analytics.NativeNavigationAnalyticsEvent
import app.fight.TutorialCallback
import onboarding.TutorialModel
import p00.u1_2
import s00.q
import screen.ScreenHost
import tracking.Analytics
import tutorial.TutorialController
import app.network.bandwidth.VideoPlayerHolder

class AnimationTarget(
    val host: ScreenHost?,
    val model: TutorialModel,
    val primaryCallback: TutorialCallback?,
    val secondaryCallback: TutorialCallback?,
    val isAltVariant: Boolean,
    val analytics: Analytics,
    val player: VideoPlayerHolder,
) : TutorialController {
    var step: AggregateAdapter = AggregateAdapter.PUT_ON_WRAPS
    val initialized = true
    val finished = q.c(false)

    /**
     * Both labels are fixed from the step at construction, so reassigning step later leaves them
     * unchanged.
     */
    val startLabel = q.c(
        if (isAltVariant) step.altStartLabel else step.startLabel,
    )

    val endLabel = q.c(step.endLabel)
    val progress = q.c(0f)
    val dismissProgress = q.c(0f)

    var job: u1_2? = null

    /**
     * Playback starts during construction. ConfigBlockLambda(4) only casts its argument.
     */
    init {
        VideoPlayerHolder.play(
            player,
            if (isAltVariant) step.altVideoName else step.videoName,
            false,
            null,
            null,
            ConfigBlockLambda(4),
            120,
        )
    }

    override fun stop() {
        // Only HOW_TO_PUNCH forces progress to 1.0 before stopping.
        if (step == AggregateAdapter.HOW_TO_PUNCH) {
            progress.l(null, 1.0f)
        }

        finished.l(null, false)
        // With no job set, stopping skips cancellation.
        job?.h(null)
    }

    fun trackVideoStart() {
        val source = if (step == AggregateAdapter.PUT_ON_WRAPS) "howToPutOnWrapsOnboardingVideo" else "howToThrowPunchesOnboardingVideo"
        // Any step other than PUT_ON_WRAPS reports 321.
        val flowKey = if (step == AggregateAdapter.PUT_ON_WRAPS) 320 else 321

        val event = NativeNavigationAnalyticsEvent(
            source,
            "1",
            null,
            null,
            true,
            flowKey,
        )

        analytics.tracker.track(event)
    }
}
