/*
 * Lists the bundled sounds and ties each to its raw resource, in an order that other code indexes
 * into.
 */
package sound

import com.cynenix.android.R

/**
 * The bundled sounds, each with its raw WAV resource. SoundVolumes maps volumes by ordinal, so the
 * order of the constants is the order it reads (6 to 28 have their own volume).
 */
enum class AudioConfig(val resourceId: Int) {
    /**
     * Ordinal 0. Inserting or moving a constant shifts every later ordinal, and with it the volume
     * SoundVolumes gives each sound.
     */
    CLICK(R.raw.click),
    BELL(R.raw.bell),
    SILENCE(R.raw.silence),
    CONFIRMATION(R.raw.confirmation),
    GOAL(R.raw.goal),
    PRO_GOOD_COMBO_B(R.raw.pro_good_combo_b),
    /**
     * Ordinal 6, the first with its own volume; ordinals 6 to 28 run from here to USER_WINS.
     */
    TRACKER_UP(R.raw.tracker_up),
    TRACKER_DOWN(R.raw.tracker_down),
    AUDIO_MIX_CHANGED(R.raw.audio_mix_changed),
    ALL_TRACKERS_READY(R.raw.all_trackers_ready),
    CORRECT_STRIKE(R.raw.correct_strike),
    WRONG_STRIKE(R.raw.wrong_strike),
    ONE_TWO_COMPLETE(R.raw.one_two_complete),
    PLAYER_READY(R.raw.player_ready),
    ACHIEVEMENTS_PRESENTED(R.raw.achievements_presented),
    WORKOUT_COMPLETE(R.raw.workout_complete),
    COUNTDOWN(R.raw.countdown),
    GOAL_ACHIEVED(R.raw.goal_achieved),
    ROUND_BELL(R.raw.round_bell),
    PAUSE(R.raw.pause),
    RESUME(R.raw.resume),
    USER_TAKING_LEAD(R.raw.user_taking_lead),
    USER_LOSING_LEAD(R.raw.user_losing_lead),
    EXERCISE_TRANSITION(R.raw.exercise_transition),
    ERROR(R.raw.error),
    PANEL_PRESENTED(R.raw.panel_presented),
    PANEL_UPDATE(R.raw.panel_update),
    STATS_REFRESH(R.raw.stats_refresh),
    /**
     * Ordinal 28, the last with its own volume; the two constants after it, 29 and 30, fall
     * outside that range.
     */
    USER_WINS(R.raw.user_wins),
    PRO_PERFECT_COMBO_B(R.raw.pro_perfect_combo_b),
    PRO_MISSED_COMBO_A2(R.raw.pro_missed_combo_a2),
}
