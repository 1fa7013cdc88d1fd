/*
 * Holds what the live workout timeline draws: fixed values such as segment durations and the right
 * label text, alongside StateFlows for the exercise number, its progress, both time strings and
 * visibility, which the composables collect so these can change without building a new state.
 * Defaults are empty, zero and hidden.
 */
package app.timeline

import app.drill2.DrillStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class LiveWorkoutTimelineState(
    val isStriped: Boolean = false,
    val exerciseDurations: List<Float> = emptyList(),
    val round: Int = -1,
    val drillStatus: DrillStatus = DrillStatus.NOT_STARTED,

    // Static labels / flags
    val isLeftTimeActive: Boolean = true,
    val rightTimeLabel: String = "",

    // Live-updating values
    val currentExerciseNumber: StateFlow<Int> = MutableStateFlow(0),
    val currentExerciseProgress: StateFlow<Float> = MutableStateFlow(0f),

    // Time values
    val leftTimeValue: StateFlow<String> = MutableStateFlow(""),
    val rightTimeValue: StateFlow<String> = MutableStateFlow(""),

    val isVisible: StateFlow<Boolean> = MutableStateFlow(false)
)
