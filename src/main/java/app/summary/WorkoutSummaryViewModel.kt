/*
 * Holds the live workout summary's state and actions. At construction it snapshots the active
 * workout and session, starts a collector that plays queued sounds, and launches the step
 * sequence, which flips the step flags, emits sounds and calls emitSummaryCards. winObserver and
 * nowPlaying share the same session store. onClose runs the teardown, then navigates back.
 */
package app.summary

import achievements.LiveAchievementState
import achievements.LiveAchievementsState
import achievements.NextAchievementState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.console3.LedModeController
import app.filter.NavigationManager
import app.live.LiveWorkoutActions
import app.playback.state.RadioPlayer
import app.remote.SoundPlayer
import app.session.SessionHolder
import app.drill.hasResults
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.Workout
import state.ActiveWorkoutHolder
import workout.WorkoutSummaryPlayer

/**
 * The live workout's summary (its route SummaryRoute; navigation3.RouteViewModelFactory takes it from Koin). The
 * first commit's summary screen (FeedbackComposables.kt) is out (see left-out.txt); written here is what the summary
 * screen, the first commit's step sequence (SequenceStepCoroutine.kt, launched at start) and its teardown
 * (StopPlayerTask.java, run on close) read of it: the workout it sums up, the steps' flags, the sounds it plays, the
 * radio it stops, the console's lights it sets back to white, the live session it clears, and its close.
 */
class WorkoutSummaryViewModel(
    private val navigation: NavigationManager,
    radioPlayer: RadioPlayer,
    @JvmField val lights: LedModeController,
    actions: LiveWorkoutActions,
    private val sounds: SoundPlayer,
) : ViewModel() {
    /** The workout that was done (FeedbackComposables reads it as `workout`). */
    val workout: Workout? = ActiveWorkoutHolder.workout

    // The steps' flags, set in turn by the step sequence.
    val dismissLastAchievement = MutableStateFlow(false)
    val animatePlayButton = MutableStateFlow(false)
    val highlightActive = MutableStateFlow(false)
    val showDetails = MutableStateFlow(false)
    val releaseInput = MutableStateFlow(false)
    /**
     * Unlike the other flags, this one starts true.
     */
    val completeFlag = MutableStateFlow(true)
    val showConfirmation = MutableStateFlow(false)

    /** The sounds the sequence asks for, played as the live workout's sound effects. */
    val events = MutableSharedFlow<WorkoutSummaryPlayer>(extraBufferCapacity = 8)
    private val liveSession = LiveSessionStore()
    val winObserver = SummaryObserver(actions, liveSession)
    @JvmField val nowPlaying = NowPlaying(liveSession)
    @JvmField val radio = SummaryRadio(radioPlayer)

    /** The drill asked for no summary (SessionHolder's session has no results): the sequence ends early. */
    val summaryOptions = SummaryOptions(SessionHolder.current?.hasResults == false)

    /** No file gives the summaries' source: both are loaded and empty until one is handed in. */
    val summaries = WorkoutSummaries(WorkoutSummaryData(), WorkoutSummaryData())
    val hasSecondSummary: Boolean = false
    val primaryPanel = AchievementPanel()
    /**
     * Null here, so emitSummaryCards always drops the secondary pair and cardCount is at most 1.
     */
    val secondaryPanel: AchievementPanel? = null

    /** The tab bar (StepIndicatorContent.kt) is out, so the summary ends on its confirmation; its lights are the console's. */
    val showTab: Boolean = false
    val tabColor: LedModeController get() = lights
    @JvmField val lightsActive: Boolean = true

    init {
        // Collects before the sequence starts. The flow keeps no replay, so sounds emitted with no
        // active collector are not played; up to 8 can wait in the buffer before an emitter
        // suspends.
        viewModelScope.launch { events.collect { sounds.playSound(it) } }
        // Runs the step sequence in the view model's scope, passing that scope in, so the sequence
        // is cancelled when the view model is cleared.
        viewModelScope.launch { SequenceStepCoroutine(this@WorkoutSummaryViewModel).invoke(this) }
    }

    /** The summary's cards (StepIndicatorContent draws one tab each) and how many have been shown. */
    val cardCount = MutableStateFlow(0)
    /**
     * Counts cards whose one-second display has elapsed. emitSummaryCards never resets it, so a
     * second call counts on from the first call's total.
     */
    val pendingCount = MutableStateFlow(0)

    /** Shows each summary's achievements, stats and next achievement in its panel, one card after the other. */
    suspend fun emitSummaryCards(
        primaryAchievements: List<LiveAchievementState>,
        secondaryAchievements: List<LiveAchievementState>?,
        primaryStats: List<String>,
        secondaryStats: List<String>?,
        primaryNext: NextAchievementState?,
        secondaryNext: NextAchievementState?,
    ) {
        // Pairs each panel with its state; listOfNotNull drops the secondary pair when either its
        // achievements or its panel is null.
        val cards = listOfNotNull(
            primaryPanel to LiveAchievementsState(achievements = primaryAchievements, nextAchievement = primaryNext,
                hasEarnedAchievements = primaryAchievements.isNotEmpty(), steps = primaryStats),
            secondaryAchievements?.let { achievements ->
                secondaryPanel?.to(LiveAchievementsState(achievements = achievements, nextAchievement = secondaryNext,
                    hasEarnedAchievements = achievements.isNotEmpty(), steps = secondaryStats))
            },
        )
        // Published before the loop, so with one card and pendingCount at 0 the counts read 1 and
        // 0, then 1 and 1 a second later.
        cardCount.value = cards.size
        for ((panel, state) in cards) {
            // The panel's flow shows the new state at once; the delay holds it for a second before
            // the next card.
            panel.achievementState.value = state
            delay(1000)
            pendingCount.value++
        }
    }

    /** The close button: the radio and lights are torn down (StopPlayerTask), then back to the screen that opened the live workout. */
    fun onClose() {
        // The teardown is invoked and returns before the back navigation is requested.
        StopPlayerTask(this, 0).invoke()
        navigation.navigateBack()
    }
}
