/*
 * Translates a PanelPresented event into the matching AudioConfig constant and plays it on the
 * engine's own coroutine scope, so callers need not be inside a coroutine.
 */
package app.remote

import app.workout2.PanelPresented
import kotlinx.coroutines.launch
import sound.AudioConfig

class SoundPlayer(private val engine: sound.SoundPlayer) {

    /**
     * Not suspending: it returns as soon as the play job is launched, before the sound starts.
     * Each call launches its own job, and nothing here orders or cancels earlier jobs.
     */
    fun playSound(sound: PanelPresented) {
        // The when is used as an expression with no else branch, so it must cover every
        // PanelPresented value; a new value fails to compile here until it gets a mapping. Each
        // name maps to the AudioConfig constant of the same name.
        val mapped = when (sound) {
            PanelPresented.CLICK -> AudioConfig.CLICK
            PanelPresented.GOAL_ACHIEVED -> AudioConfig.GOAL_ACHIEVED
            PanelPresented.COUNTDOWN -> AudioConfig.COUNTDOWN
            PanelPresented.PAUSE -> AudioConfig.PAUSE
            PanelPresented.RESUME -> AudioConfig.RESUME
            PanelPresented.ERROR -> AudioConfig.ERROR
            PanelPresented.BELL -> AudioConfig.BELL
            PanelPresented.CORRECT_STRIKE -> AudioConfig.CORRECT_STRIKE
            PanelPresented.WRONG_STRIKE -> AudioConfig.WRONG_STRIKE
            PanelPresented.WORKOUT_COMPLETE -> AudioConfig.WORKOUT_COMPLETE
            PanelPresented.USER_TAKING_LEAD -> AudioConfig.USER_TAKING_LEAD
            PanelPresented.USER_LOSING_LEAD -> AudioConfig.USER_LOSING_LEAD
            PanelPresented.ONE_TWO_COMPLETE -> AudioConfig.ONE_TWO_COMPLETE
            PanelPresented.TRACKER_UP -> AudioConfig.TRACKER_UP
            PanelPresented.TRACKER_DOWN -> AudioConfig.TRACKER_DOWN
            PanelPresented.EXERCISE_TRANSITION -> AudioConfig.EXERCISE_TRANSITION
            PanelPresented.PLAYER_READY -> AudioConfig.PLAYER_READY
            PanelPresented.SILENCE -> AudioConfig.SILENCE
            PanelPresented.ALL_TRACKERS_READY -> AudioConfig.ALL_TRACKERS_READY
            PanelPresented.AUDIO_MIX_CHANGED -> AudioConfig.AUDIO_MIX_CHANGED
            PanelPresented.ROUND_BELL -> AudioConfig.ROUND_BELL
            PanelPresented.CONFIRMATION -> AudioConfig.CONFIRMATION
            PanelPresented.ACHIEVEMENTS_PRESENTED -> AudioConfig.ACHIEVEMENTS_PRESENTED
            PanelPresented.PANEL_PRESENTED -> AudioConfig.PANEL_PRESENTED
            PanelPresented.PANEL_UPDATE -> AudioConfig.PANEL_UPDATE
            PanelPresented.GOAL -> AudioConfig.GOAL
            PanelPresented.STATS_REFRESH -> AudioConfig.STATS_REFRESH
            PanelPresented.PRO_GOOD_COMBO_B -> AudioConfig.PRO_GOOD_COMBO_B
            PanelPresented.PRO_PERFECT_COMBO_B -> AudioConfig.PRO_PERFECT_COMBO_B
            PanelPresented.PRO_MISSED_COMBO_A2 -> AudioConfig.PRO_MISSED_COMBO_A2
            PanelPresented.USER_WINS -> AudioConfig.USER_WINS
        }

        // The job lives in engine.scope, so cancelling that scope stops pending playback. An
        // exception thrown by play goes to that scope, not to this caller.
        engine.scope.launch { engine.play(mapped) }
    }
}
