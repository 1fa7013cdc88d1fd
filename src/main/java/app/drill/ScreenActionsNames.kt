/*
 * Adapters between the drill screen's actions and the drill view model: renamed state flows, plus
 * a few actions that combine view model calls. runAfterLoading waits on the screen state's change
 * counter until the drill is loaded. onNextRound ends a round by fast-forwarding its open
 * exercises and then dispatching a tick, so the controller applies the change.
 */
package app.drill

import androidx.lifecycle.viewModelScope
import app.drill2.DrillNode
import app.drill2.DrillRound
import app.drill2.ExerciseNode
import app.drill2.TickEvent
import app.model.SkipButtonState
import app.model.Workout
import javax.inject.Provider
import androidx.media3.common.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

// What the drill screen's actions (app/drill/ScreenActions.kt, the first commit's) read of the drill view model, under
// their names: written new, from the kinds' own use and the comments beside them.

/** Kind 2's step: the skip button's state, whose ordinal picks it (0 nothing, 1 the intro, 2 the warm-up). */
val DrillViewModel.exitMode: StateFlow<SkipButtonState> get() = skipButtonState

/** The exit dialog (kinds 4 to 6 close it). */
val DrillViewModel.isDialogVisible: MutableStateFlow<Boolean> get() = showExitConfirmation

/** Whether the workout and its drill are loaded, as kind 2 reads it at the skip. */
val DrillViewModel.isLoadingFlag: StateFlow<Boolean> get() = MutableStateFlow(isLoaded)

/** Runs [action] once the drill is loaded (kind 2 queues a skip asked for while it loads). */
fun DrillViewModel.runAfterLoading(action: () -> Any?) {
    viewModelScope.launch {
        // changes moves on each drill event, so the predicate is rechecked only then. If the drill
        // is already loaded, first returns at once on the current value.
        screen.changes.first { isLoaded }
        action()
    }
}

/** Leaving is confirmed (kind 6): the drill ends; with no summary and no device sync to go to, the live workout closes. */
fun DrillViewModel.leaveDrill() {
    exit()
    // tryEmit never suspends: a request emitted while the one-slot buffer is full, or while
    // nothing collects, is dropped.
    if (!shouldShowSummary() && !hasUnsyncedDevices()) screen.exitRequests.tryEmit(Unit)
}

/** The pause that the prompt asked about is confirmed (kind 7): the prompt goes, the drill pauses. */
fun DrillViewModel.confirmExitAction() {
    actions.isVisible.value = false
    pauseDrill(false)
}

/** The round that runs ends now (kind 2's round steps): its exercises are fast-forwarded to their ends at the next tick. */
fun DrillViewModel.onNextRound() {
    // Does nothing before the drill is loaded or when it is not in progress, so a round step
    // outside a running drill is ignored.
    if (!isLoaded || !drill().isInProgress()) return
    // Each exercise that has not stopped gets a fast-forward equal to its full duration, and
    // stopped ones keep theirs. For example, an open 30 s exercise gets fastForwardDuration 30.
    drill().self.exercises.filter { !it.isStopped }.forEach { it.data.fastForwardDuration = it.data.duration }
    // The dispatched tick lets the controller act on the fast-forwards right away.
    drillController.dispatch(TickEvent)
}

/** Loads the workout again (kinds 3 and 17, after it could not be loaded). */
fun DrillViewModel.onRetry() {
    // Launched in viewModelScope, so the reload is cancelled along with the view model.
    viewModelScope.launch { loadDrill() }
}

fun DrillViewModel.isPlayingMusic(): Boolean = musicController.isPlaying.value

/** The radio's song that plays. */
val DrillViewModel.currentTrack get() = music.currentSong

/** The drill that runs (its root node: the drill's rounds). */
val DrillViewModel.drill: DrillNode get() = drill()
val DrillNode.root: DrillNode get() = this

/** An exercise that a skip fast-forwarded. */
val ExerciseNode.isSkipped: Boolean get() = data.fastForwardDuration != null

/** The id of the workout that the session runs (the view model's workout is that one while it is current). */
val DrillViewModel.currentWorkoutId: String get() = workoutTypeId.toString()

/** The round that runs in the drill of the view model that shows this workout. */
val Workout?.currentRound: DrillRound?
    get() = screens.keys.firstOrNull { it.workout === this && it.isLoaded }?.drill()?.takeIf { it.isStarted }?.self

/** The countdown's length with which kind 11 launches the drill. */
val DrillViewModel.startMode: Double get() = countdownSeconds

/** Set just before kind 16 seeks the video to where it is, so that the player's state handling runs again. */
var DrillViewModel.skipRequested: Boolean
    get() = screen.skipRequested
    set(value) {
        // Stored on the per-view-model screen state rather than on the view model, so the flag
        // lives exactly as long as that state.
        screen.skipRequested = value
    }

/** The workout video's player. */
val DrillViewModel.playerProvider: Provider<Player> get() = Provider { video.player() }
