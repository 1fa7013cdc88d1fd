/*
 * Gathers the live workout's model names: aliases for app types, a loading marker, the skip
 * options, player and battle data, sound names mapped onto the sound player's effects, and a music
 * volume derived from the trainer and music balance.
 */
package app.model

import app.workout2.PanelPresented
import app.workout2.VolumeMode

/** The workout that the live workout plays (the session's workout, as the workout service downloads it). */
typealias Workout = app.session.Workout

/** The live workout's screen before its workout is loaded. */
object Loading

/** What the skip button offers (nothing, the intro, the warm-up). */
enum class SkipButtonState { NONE, INTRO, WARMUP }

/** A player's name, picture (or subtitle) and icon, as the player cards and the battle show them. */
data class PlayerInfo(val name: String = "", val subtitle: String? = null, val icon: Any? = null)

/** The live workout's sounds under the names the drill view model plays them (the sound player's effects). */
object Sound {
    /**
     * Each name is the effect itself, so playing Sound.PAUSE plays PanelPresented.PAUSE.
     */
    val PAUSE = PanelPresented.PAUSE
    val ERROR = PanelPresented.ERROR
    val COMBO_MISS = PanelPresented.PRO_MISSED_COMBO_A2
    val COMBO_GOOD = PanelPresented.PRO_GOOD_COMBO_B
    val COMBO_PERFECT = PanelPresented.PRO_PERFECT_COMBO_B
}

/** The music's volume under the trainer/music balance of the audio settings (the trainer's voice is the video's). */
data class AudioSettings(val mode: VolumeMode) {
    /**
     * The when covers every VolumeMode, so a new mode will not compile until it is given a volume;
     * for example, BALANCED plays the music at 0.75.
     */
    val volume: Double
        get() = when (mode) {
            VolumeMode.MORE_TRAINER -> 0.5
            VolumeMode.BALANCED -> 0.75
            VolumeMode.MORE_MUSIC -> 1.0
        }
}

/** A battle between the user and the opponent: the round, the two players. */
data class BattleState(val round: Int, val player: BattlePlayer, val opponent: BattlePlayer?)

data class BattlePlayer(val info: PlayerInfo, val score: BattleScore, val health: BattleHealth, val lead: Any?)

data class BattleScore(val output: Float, val strikes: Int, val text: String)

data class BattleHealth(val value: Double, val isLow: Boolean, val hits: List<Any>)
