/*
 * Gives each drill view model a companion screen state and exposes the drill to the drill screen
 * under the screen's names. onDrillChanged runs from the controller's event callback: it bumps the
 * changes counter and recomputes the progress and the skip button. The HUD's texts read the drill
 * again whenever changes moves. Screen states sit in a weak map keyed by view model and leave it
 * when the view model is cleared. The observe functions collect navigation, exit and completion
 * events, and they must run in a coroutine that outlives them.
 */
package app.drill

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import app.drill2.DrillState
import app.model.SkipButtonState
import app.drillui.DrillEventSink
import app.util.currentState
import dates.secondsBetween
import java.util.Collections
import java.util.WeakHashMap
import kotlin.math.ceil
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import navigation3.LiveNavigationManager

// What the drill screen (WorkoutScreen.kt) reads of the drill view model, under the screen's names.

/** A player's picture and leaderboard rank (-1: none). */
data class PlayerAvatar(val imageUrl: String?, val rank: Int)

/** What a skip offers in the current segment of the workout: its button's label, none when nothing can be skipped. */
data class DrillSegment(val skipLabel: String?)

/** A text of the drill that changes as it runs: [read] gives it after each change of the drill ([changes]). */
class DrillText(val changes: StateFlow<Int>, val read: () -> String)

/** The footer under the HUD: the move that runs, and whether its info is open (the view model's showInfo). */
class DrillFooter(val isExpanded: StateFlow<Boolean>, val text: DrillText)

/** The screen's state beside the view model's: one for each view model, as long as it lives. */
class DrillScreenState(private val viewModel: DrillViewModel) {
    /** The clock of the drill's controller (startDrill's). */
    var clock: Clock = Clock.System

    /** Counts the drill's events: each one may change what the HUD shows. */
    val changes = MutableStateFlow(0)
    val isOverlayHidden = MutableStateFlow(false)
    var skipRequested = false
    val hasCriticalError = MutableStateFlow(false)
    /**
     * The one-slot extra buffer lets tryEmit succeed without suspending. There is no replay, so a
     * request emitted while nothing collects is lost.
     */
    val exitRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val currentSegment = MutableStateFlow(DrillSegment(null))
    /**
     * These flows are derived eagerly in viewModelScope, so they stay current from the state's
     * creation until the view model is cleared.
     */
    val isHudHidden = viewModel.showHud.mapState { !it }
    val isIndicatorHidden = viewModel.isPlaying.mapState { !it }
    /**
     * The user's own avatar never carries a rank (-1). The opponent's rank is its session id, read
     * each time the image flow emits.
     */
    val playerAvatar = viewModel.ownCard.subtitle.mapState { PlayerAvatar(it, -1) }
    /**
     * With no opponent card, the image flow is a fixed null, so opponentAvatar still yields a
     * value, with a null image.
     */
    val opponentAvatar = (viewModel.opponentCard?.subtitle ?: MutableStateFlow(null))
        .mapState { PlayerAvatar(it, viewModel.session.opponent?.rank ?: -1) }

    /**
     * stateIn needs a first value, so the transform is applied to the source's current value up
     * front; Eagerly starts the collection at once.
     */
    private fun <T, R> StateFlow<T>.mapState(transform: (T) -> R): StateFlow<R> =
        map(transform).stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, transform(value))

    /**
     * After a drill event: the HUD reads the drill again, the progress bar shows the drill's time on the clock (its
     * pauses taken out) of its whole, the skip button offers what can be skipped now.
     */
    fun onDrillChanged() {
        // The counter is bumped first, so collectors of changes read the drill again even when no
        // progress is computed.
        changes.value++
        val drill = viewModel.drill()
        val start = drill.startDate
        if (start != null) {
            // A stopped drill is measured up to its stop date; a running one up to the controller
            // clock's now.
            val end = drill.stopDate ?: clock.now()
            // A pause that is still open ends at that same end time, and a pause without a start
            // counts as zero. For example, a closed 20 s pause and an open one begun 10 s before
            // end give 30 s.
            val paused = drill.info.pauses.sumOf { pause -> pause.startDate?.let { (pause.endDate ?: end).secondsBetween(it) } ?: 0.0 }
            // Floored at zero, so the time never goes negative even if the pauses add up to more
            // than the elapsed span.
            val seconds = maxOf(end.secondsBetween(start) - paused, 0.0)
            // With no target duration, or one that is not positive, the bar stays at 0; otherwise
            // the fraction is capped at 1. For example, 90 s of a 300 s drill gives 0.3.
            val fraction = drill.targetDuration?.takeIf { it > 0.0 }?.let { minOf(seconds / it, 1.0) } ?: 0.0
            // The label is whole minutes and whole seconds, each padded to two digits: 125.7 s
            // gives "02:05".
            viewModel.progress.value = fraction.toFloat() to
                (seconds / 60.0).toInt().toString().padStart(2, '0') + ":" + (seconds % 60.0).toInt().toString().padStart(2, '0')
        }
        // The order sets precedence: once a skip has been used nothing is offered, and the warm-up
        // skip wins over the intro skip.
        viewModel.skipButtonState.value = when {
            viewModel.skipUsed -> SkipButtonState.NONE
            viewModel.canSkipWarmup() -> SkipButtonState.WARMUP
            viewModel.canSkipIntro() -> SkipButtonState.INTRO
            else -> SkipButtonState.NONE
        }
        currentSegment.value = DrillSegment(
            when (viewModel.skipButtonState.value) {
                SkipButtonState.WARMUP -> "SKIP WARM-UP"
                SkipButtonState.INTRO -> "SKIP INTRO"
                SkipButtonState.NONE -> null
            }
        )
    }
}

/**
 * Weak keys keep this map from holding a view model alive, and the map is synchronized for access
 * from several threads.
 */
internal val screens = Collections.synchronizedMap(WeakHashMap<DrillViewModel, DrillScreenState>())

/** The view model's screen state, made on first use and forgotten when the view model is cleared. */
val DrillViewModel.screen: DrillScreenState
    get() = screens[this] ?: DrillScreenState(this).also { state ->
        screens[this] = state
        addCloseable { screens.remove(this) }
    }

val DrillViewModel.isLoading: StateFlow<Boolean> get() = isLoadingNext
val DrillViewModel.playback: DrillScreenState get() = screen
val DrillViewModel.panel: SetupUpdateContinuation get() = ThemeValues.INSTANCE
val DrillViewModel.loadState: StateFlow<Any> get() = screenState
val DrillViewModel.showExitDialog: StateFlow<Boolean> get() = showExitConfirmation
val DrillViewModel.isHudHidden: StateFlow<Boolean> get() = screen.isHudHidden
val DrillViewModel.isIndicatorHidden: StateFlow<Boolean> get() = screen.isIndicatorHidden
val DrillViewModel.hasCriticalError: StateFlow<Boolean> get() = screen.hasCriticalError
val DrillViewModel.currentSegment: StateFlow<DrillSegment> get() = screen.currentSegment
val DrillViewModel.playerAvatar: StateFlow<PlayerAvatar> get() = screen.playerAvatar
val DrillViewModel.opponentAvatar: StateFlow<PlayerAvatar> get() = screen.opponentAvatar
val DrillViewModel.playerTag get() = ownCard
val DrillViewModel.opponentTag get() = opponentCard
val DrillViewModel.playerStats get() = ownStats
val DrillViewModel.combo get() = comboState.result
val DrillViewModel.videoPlayer get() = video

/** Nothing in the view model hides the footer; ranks show with the stats setting; the screen takes taps. */
val DrillViewModel.hideFooter: Boolean get() = false
val DrillViewModel.showRanks: Boolean get() = showStats
val DrillViewModel.isInteractive: Boolean get() = reportsHardware

/** A demo's presenter jumps ahead with a tap in the corner (a demo's skip takes 50 s more). */
val DrillViewModel.cornerTapEnabled: Boolean get() = session.isDemo

fun DrillViewModel.onCornerTap() = skipWarmup()

/** A tap on the screen shows or hides the HUD. */
fun DrillViewModel.onScreenClick() {
    showHud.value = !showHud.value
}

/** The skip hint's click: the first commit's screen action 2 skips what the skip button offers (the intro, the warm-up). */
fun DrillViewModel.onSkipClick() {
    // When there is nothing to skip, the click does nothing, and no drill change is reported.
    if (skipButtonState.value == SkipButtonState.NONE) return
    ScreenActions(this, 2)()
    // Reported right after the skip, so the button and its label update without waiting for a
    // drill event.
    screen.onDrillChanged()
}

/** The exit dialog's buttons are the screen's actions: 6 leaves the drill, 4 and 5 close the dialog. */
fun DrillViewModel.onExitConfirmed() {
    ScreenActions(this, 6)()
}

fun DrillViewModel.onExitCancelled() {
    ScreenActions(this, 4)()
}

fun DrillViewModel.onExitDismissed() {
    ScreenActions(this, 5)()
}

/**
 * The view model's ways on, each collected by the first commit's StateCollectJob into the navigation's sink: the
 * summary, the next workout (a new drill), the trackers' return and sync.
 */
suspend fun DrillViewModel.observeNavigation(navigation: LiveNavigationManager) = coroutineScope {
    val sink = DrillEventSink(navigation)
    // Starts one child coroutine for each event kind, 0 to 2. coroutineScope suspends until all
    // three end, so the caller's coroutine holds them.
    for (kind in 0..2) launch { StateCollectJob(this@observeNavigation, sink, kind)(this) }
}

/** The events that StateCollectJob collects, under its names. */
val DrillViewModel.primaryEvents: Flow<Unit> get() = openSummary
val DrillViewModel.secondaryEvents: Flow<Unit> get() = openNextWorkout
val DrillViewModel.tertiaryEvents: Flow<Unit> get() = openDeviceSync

/** A confirmed exit with nowhere to go on closes the live workout. */
suspend fun DrillViewModel.observeExitRequests(navigation: LiveNavigationManager) {
    // Each emitted request closes the navigation controller with null. Collecting a shared flow
    // never completes on its own, so the caller has to cancel it.
    screen.exitRequests.collect { coordinator.navigation.controller.close(null) }
}

/** The drill's end (played out, not left) goes on to the next workout or the summary. */
suspend fun DrillViewModel.observeCompletion(navigation: LiveNavigationManager) {
    // Waits on the change counter until the drill is both loaded and completed, then goes on once.
    screen.changes.first { isLoaded && drill().currentState() == DrillState.COMPLETED }
    // Does not move on if an exit was requested or the view model was cleaned up in the meantime.
    if (!exitRequested && !isCleanedUp) continueToNext()
}

private fun minutesAndSeconds(seconds: Double): String {
    // Negative time counts as zero and fractions round up, so 61.2 s shows "1:02" and -3 s shows
    // "0:00".
    val whole = ceil(maxOf(seconds, 0.0)).toInt()
    return "${whole / 60}:${(whole % 60).toString().padStart(2, '0')}"
}

/** The HUD's time: the countdown's seconds before the drill, then the time left of the exercise that runs. */
val DrillViewModel.timer: DrillText
    get() = DrillText(screen.changes) {
        if (!isLoaded || !showTimer) return@DrillText ""
        val drill = drill()
        // Any state not listed shows the time until the current exercise's estimated end, measured
        // on the screen's clock; with no estimate it shows 0:00.
        when (drill.currentState()) {
            DrillState.NOT_STARTED -> ""
            // During the countdown the seconds left round up, so 2.3 shows "3"; a null countdown
            // shows "0".
            DrillState.COUNTDOWN -> ceil(drill.countdown ?: 0.0).toInt().toString()
            DrillState.ENDED, DrillState.COMPLETED -> minutesAndSeconds(0.0)
            else -> minutesAndSeconds(drill.currentExercise().estimateEndDate()?.secondsBetween(screen.clock.now()) ?: 0.0)
        }
    }

/** The HUD's round: warm-up, cool-down, or the round's number of the rounds that count. */
val DrillViewModel.rounds: DrillText
    get() = DrillText(screen.changes) {
        if (!isLoaded) return@DrillText ""
        val drill = drill()
        // Any state not listed shows the current round of the total, for example "ROUND 2/5".
        when (drill.currentState()) {
            DrillState.NOT_STARTED, DrillState.COUNTDOWN -> "GET READY"
            DrillState.WARMUP -> "WARM-UP"
            DrillState.COOLDOWN -> "COOL-DOWN"
            DrillState.PAUSED -> "PAUSED"
            else -> "ROUND ${drill.currentRound()}/${drill.roundCount()}"
        }
    }

/** The footer: the move (a combo's designator) that runs. */
val DrillViewModel.footer: DrillFooter
    get() = DrillFooter(showInfo, DrillText(screen.changes) {
        // Empty whenever the drill is not in progress, so no designator shows before loading or
        // after the drill.
        if (isLoaded && drill().isInProgress()) drill().currentExercise().info.designator else ""
    })

// The HUD's sizes, which the theme values (ThemeValues) do not name.
val SetupUpdateContinuation.gradientHeight: Dp get() = bottomPanelHeight().dp * 2
val SetupUpdateContinuation.avatarSidePadding: Dp get() = horizontalPadding().dp
val SetupUpdateContinuation.avatarTopPadding: Dp get() = verticalPadding().dp
val SetupUpdateContinuation.avatarSize: Dp get() = (controlIconSize() * 2).dp
/**
 * Names sit below the avatar: the vertical padding, then the avatar's height, then a small gap.
 * For example, 16, 24 and 4 give 16 + 48 + 4 = 68 dp.
 */
val SetupUpdateContinuation.nameTopPadding: Dp get() = (verticalPadding() + controlIconSize() * 2 + smallGap()).dp
val SetupUpdateContinuation.leftNamePadding: Dp get() = horizontalPadding().dp
val SetupUpdateContinuation.rightNamePadding: Dp get() = horizontalPadding().dp
val SetupUpdateContinuation.statsTopPadding: Dp get() = (verticalPadding() * 2 + controlIconSize() * 2 + sessionLabelSize()).dp
val SetupUpdateContinuation.statsStartPadding: Dp get() = horizontalPadding().dp
val SetupUpdateContinuation.footerBottomPadding: Dp get() = bottomPanelHeight().dp
val SetupUpdateContinuation.nameStyle: TextStyle get() = TextStyle(fontSize = sessionLabelSize().sp)
val SetupUpdateContinuation.footerStyle: TextStyle get() = TextStyle(fontSize = sessionLabelSize().sp)
