/*
 * Declares what the game's screen observes and the actions it calls, plus a formatter that turns
 * game milliseconds into clock text.
 */
package app.events.filter

import app.strikes.ScreenState
import app.strikes.TrackerStep
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the tracker game's screens read and call on TrackerGameViewModel. The state flows other
 * than screenState are mutable, so the screens may write them directly.
 */
interface TrackerGame {
    val screenState: StateFlow<ScreenState>
    val pendingMessage: MutableStateFlow<String?>
    val readyFlag: MutableStateFlow<Boolean>
    val selectedStep: MutableStateFlow<TrackerStep>
    val counter: MutableStateFlow<Int>
    val pausedState: MutableStateFlow<Boolean>
    /**
     * While this is true, the screen calls tickTimer about every 100 ms.
     */
    val playingState: MutableStateFlow<Boolean>
    val timeText: MutableStateFlow<String>

    /**
     * The screen's Resume button calls this while pausedState is true.
     */
    fun onSwitchGame()
    fun onPause()
    fun openBrideLix()
    fun hideReady()
    fun showReady()
    fun startTracking()
    /**
     * Driven from the screen rather than a timer of its own, so the clock advances only while the
     * game screen shows and playingState is true.
     */
    fun tickTimer()
    fun resetGame()
    fun navigateToOnboarding()
}

/** A game time as minutes, seconds and tenths: 83_400 ms gives "01:23.4". */
fun Long.toTimeString(): String =
    String.format(java.util.Locale.ROOT, "%02d:%02d.%d", this / 60_000, this / 1_000 % 60, this / 100 % 10)
