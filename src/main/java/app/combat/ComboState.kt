/*
 * Pairs each player with state flows for their combo target: phase, completed count, combo kind
 * and nearby achievements. The phase and count change through setStateIndicator and cancelCombo.
 */
package app.combat

import achievements.LiveAchievementsState
import app.network.bandwidth.VideoPlayerHolder
import kotlinx.coroutines.flow.MutableStateFlow

/** A player of the live workout, by the slot that their trackers are assigned to. */
data class ComboPlayer(val index: Int)

/**
 * One player's punch-to-start combo: the phase that their target shows, the combos done so far,
 * the kind of combo asked for, and the achievements that the player is close to.
 */
class ComboState(
    val player: ComboPlayer,
    val videoPlayerManager: VideoPlayerHolder,
) {
    /**
     * The phase starts at INACTIVE, not at the first value, INVISIBLE.
     */
    val phase = MutableStateFlow(ComboPhase.INACTIVE)

    /** How many combos the player has completed. */
    val rounds = MutableStateFlow(0)
    val combo = MutableStateFlow(ComboType.PUNCH)
    val achievementsModel = MutableStateFlow(LiveAchievementsState())

    fun setStateIndicator(phase: ComboPhase) {
        this.phase.value = phase
    }

    /** Drops the combo in progress: the target goes inactive and the count starts again. */
    suspend fun cancelCombo() {
        // cancelCombo runs without suspending; the count is zeroed before the phase goes back to
        // INACTIVE.
        rounds.value = 0
        phase.value = ComboPhase.INACTIVE
    }
}
