/*
 * Describes workout rounds and freestyle presets and turns a preset list into rounds.
 * RoundPresetSource holds presets in a StateFlow that update replaces wholesale. RoundsRepository
 * starts its rounds flow at defaultRounds, and fromPreset expands one preset into a round list
 * that callers can assign to it.
 */
package session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** One round of a workout and the rest after it, in seconds. */
data class Round(val durationSeconds: Int, val restSeconds: Int)

/** A freestyle round setting that the user picked; the selected one is used. */
data class RoundPreset(
    val rounds: Int,
    val roundSeconds: Int,
    val restSeconds: Int,
    val selected: Boolean = false,
)

/** The user's freestyle round presets. */
class RoundPresetSource(initial: List<RoundPreset>) {
    private val presets = MutableStateFlow(initial)

    fun presets(): StateFlow<List<RoundPreset>> = presets

    fun update(presets: List<RoundPreset>) {
        this.presets.value = presets
    }
}

/** The rounds that the next workout runs: the workout's own, or a freestyle preset's. */
class RoundsRepository(
    val presetSource: RoundPresetSource,
    val defaultRounds: List<Round>,
) {
    val rounds = MutableStateFlow(defaultRounds)

    companion object {
        /** The selected preset's rounds (the first preset when none is selected). */
        fun fromPreset(presets: List<RoundPreset>): List<Round> {
            // A selected preset wins, then the first preset, and an empty list yields no rounds.
            val preset = presets.firstOrNull { it.selected } ?: presets.firstOrNull() ?: return emptyList()
            // For example, a preset of 3 rounds of 180 s with 60 s rest gives three Round(180,
            // 60). A rounds value of 0 gives an empty list, and a negative value makes List throw
            // IllegalArgumentException.
            return List(preset.rounds) { Round(preset.roundSeconds, preset.restSeconds) }
        }
    }
}
