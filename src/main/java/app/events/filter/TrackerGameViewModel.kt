/*
 * Keeps the state of a tracker countdown game and exposes it as flows that the screen observes.
 * resetGame, or a switch at Go, starts runCountdown, which walks Three, Two, One and Go a second
 * apart and then plays the start sound and sets playing. While playing, tickTimer adds 100 ms per
 * call to the shown time and each tracker event counts a strike until the 25th opens the results.
 * manageGameProgress toggles pause and can resume the countdown from its current step. Both sound
 * players are created on first use and released in onCleared only if they were created.
 */
package app.events.filter

import android.app.Application
import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ble.callbacks.TrackerManager
import app.events.DialogAction
import app.events.EventDispatcher
import app.events.TrackerGameAppEvent
import events.TrackerGameEvent
import app.filter.NavigationManager
import app.logging.BreadcrumbLogger
import app.strikes.ScreenState
import app.strikes.ScreenStates
import app.strikes.TrackerStep
import app.strikes.TrackerStates
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TrackerGameViewModel(
    application: Application,
    private val navigationManager: NavigationManager,
    val eventBus: EventDispatcher,
    private val trackerManager: TrackerManager
) : ViewModel(), TrackerGame {

    private val logger = BreadcrumbLogger("TrackerGameScreenViewModel")

    private val _screenState = MutableStateFlow<ScreenState>(ScreenStates.Intro)
    override val screenState: StateFlow<ScreenState> = _screenState

    private val _pendingMessage = MutableStateFlow<String?>(null)
    override val pendingMessage: MutableStateFlow<String?> = _pendingMessage

    private val _isReady = MutableStateFlow(false)
    override val readyFlag: MutableStateFlow<Boolean> = _isReady

    /**
     * The countdown resumes from whatever step this holds, so it is set back to Three before a
     * full restart.
     */
    private val _selectedStep = MutableStateFlow<TrackerStep>(TrackerStates.Three)
    override val selectedStep: MutableStateFlow<TrackerStep> = _selectedStep

    private val _counter = MutableStateFlow(0)
    override val counter: MutableStateFlow<Int> = _counter

    private val _isPaused = MutableStateFlow(false)
    override val pausedState: MutableStateFlow<Boolean> = _isPaused

    private val _isPlaying = MutableStateFlow(false)
    override val playingState: MutableStateFlow<Boolean> = _isPlaying

    private val _timeText = MutableStateFlow(0L.toTimeString())
    override val timeText: MutableStateFlow<String> = _timeText

    /**
     * Holds the running countdown so a pause can cancel it; each new countdown replaces the
     * reference.
     */
    private var progressJob: Job? = null
    private val steps = listOf(
        TrackerStates.Three,
        TrackerStates.Two,
        TrackerStates.One,
        TrackerStates.Go
    )

    /**
     * lazy creates each player on first use, which lets onCleared check isInitialized and release
     * only players that exist.
     */
    private val startSoundPlayer = lazy { MediaPlayerFactory(application, 0).invoke() as MediaPlayer }
    val endSoundPlayer = lazy { MediaPlayerFactory(application, 1).invoke() as MediaPlayer }

    /**
     * elapsedMillis grows only through tickTimer. pausedMillis keeps the earliest finish time, and
     * resetGame does not clear it.
     */
    var elapsedMillis = 0L
    var pausedMillis = 0L

    /**
     * Each tracker event goes to onTrackerEvent for as long as the view model lives; resetGame
     * sets the counter back to 0.
     */
    init {
        viewModelScope.launch {
            trackerManager.getEvents().collect { onTrackerEvent() }
        }
    }

    override fun onSwitchGame() {
        manageGameProgress(GameProgressEvent.SWITCH)
    }

    override fun onPause() {
        manageGameProgress(GameProgressEvent.PAUSE)
    }

    override fun openBrideLix() {
        navigationManager.navigate("/bridelix")
    }

    override fun hideReady() {
        _isReady.value = false
    }

    override fun showReady() {
        _isReady.value = true
    }

    override fun startTracking() {
        trackerManager.reset(true)
    }

    /**
     * Time is counted only while playing, so countdown and paused time are left out; for example,
     * 30 calls while playing raise elapsedMillis from 0 to 3000.
     */
    override fun tickTimer() {
        if (_isPlaying.value) {
            elapsedMillis += 100L
            _timeText.value = elapsedMillis.toTimeString()
        }
    }

    override fun resetGame() {
        _screenState.value = ScreenStates.Game
        _selectedStep.value = TrackerStates.Three
        progressJob = viewModelScope.launch { runCountdown() }
        elapsedMillis = 0L
        _isPaused.value = false
        _timeText.value = 0L.toTimeString()
        _counter.value = 0
        eventBus.dispatch(TrackerGameAppEvent(DialogAction.cancel))
    }

    override fun navigateToOnboarding() {
        navigationManager.navigate("/onboardingDashboard", clearTop = true)
    }

    /**
     * A PAUSE while already paused is ignored. At Go, a playing game stops playing, and a stopped
     * one restarts the countdown from Three on SWITCH. Before Go, pausing cancels the countdown
     * and a later SWITCH relaunches it; every handled event then flips the paused flag. For
     * example, PAUSE during Two cancels the countdown and sets paused, and a later SWITCH resumes
     * from Two and clears paused.
     */
    private fun manageGameProgress(event: GameProgressEvent) {
        logger.logMessage("manageGameProgress, state: $event")
        val pausing = _isPaused.value
        if (pausing && event == GameProgressEvent.PAUSE) return

        if (_selectedStep.value == TrackerStates.Go) {
            val playing = _isPlaying.value
            if (playing) {
                _isPlaying.value = !playing
            } else {
                if (event == GameProgressEvent.SWITCH) {
                    _selectedStep.value = TrackerStates.Three
                    progressJob = viewModelScope.launch { runCountdown() }
                }
            }
        } else {
            if (!pausing) {
                progressJob?.cancel()
            } else {
                if (event == GameProgressEvent.SWITCH) {
                    progressJob = viewModelScope.launch { runCountdown() }
                }
            }
        }
        _isPaused.value = !pausing
    }

    // Steps through the remaining countdown steps one second apart, then starts play.
    private suspend fun runCountdown() {
        // indexOf finds the step held now, so a resumed countdown continues from it; for example,
        // from Two it shows Two and One a second each, then Go with no wait.
        val startIndex = steps.indexOf(_selectedStep.value)
        for (s in steps.subList(startIndex, steps.size)) {
            _selectedStep.value = s
            if (s != TrackerStates.Go) {
                delay(1_000)
            }
        }
        // These run only after Go is shown; a countdown cancelled during a delay never reaches
        // them.
        startSoundPlayer.value.start()
        _isPlaying.value = true
    }

    /**
     * Each tracker event while playing counts one strike; the 25th ends the game instead: play
     * stops, the end sound plays, the time of the first finish is kept and shown, and the results
     * screen opens.
     */
    fun onTrackerEvent() {
        if (!_isPlaying.value) return
        // Checking counter + 1 keeps the counter at 24, because the 25th event ends the game
        // without being added.
        if (_counter.value + 1 == 25) {
            _isPlaying.value = false
            endSoundPlayer.value.start()
            val elapsed = elapsedMillis
            // Only an unset (0) or later time is replaced, so the earliest finish is kept.
            if (pausedMillis == 0L || pausedMillis > elapsed) {
                pausedMillis = elapsed
                if (elapsed > 0) _timeText.value = elapsed.toTimeString()
            }
            _screenState.value = ScreenStates.Results
            eventBus.send(TrackerGameAppEvent(TrackerGameEvent.FINISHED))
        } else {
            _counter.value++
        }
    }

    override fun onCleared() {
        if (startSoundPlayer.isInitialized()) startSoundPlayer.value.release()
        if (endSoundPlayer.isInitialized()) endSoundPlayer.value.release()
        super.onCleared()
    }
}
