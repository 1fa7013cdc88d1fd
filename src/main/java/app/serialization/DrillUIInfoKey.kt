/*
 * Maps the snake_case names of drill screen elements to enum constants. kotlinx.serialization
 * matches each JSON string against the SerialName on each constant, not the constant's own name.
 * Renaming a constant therefore leaves decoding unchanged, while changing a SerialName alters
 * which JSON it accepts. A name not listed here fails decoding.
 */
package app.serialization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One shown drill screen element, as the drill's "ui" list names it.
 */
@Serializable
@SerialName("com.cynenix.drill.serializer.DrillUIInfoJson")
enum class DrillUIInfoKey {
    @SerialName("punch_count") PUNCH_COUNT,
    @SerialName("punch_count_goal") PUNCH_COUNT_GOAL,
    @SerialName("punch_combo_count") PUNCH_COMBO_COUNT,
    /**
     * The JSON name is singular while the constant ends in EXERCISES; decoding follows the JSON
     * name.
     */
    @SerialName("punch_count_goal_exercise") PUNCH_COUNT_GOAL_EXERCISES,
    @SerialName("punch_count_goal_round") PUNCH_COUNT_GOAL_ROUND,
    @SerialName("output") OUTPUT,
    @SerialName("leaderboard") LEADERBOARD,
    @SerialName("timer_round") TIMER_ROUND,
    @SerialName("timer") TIMER,
    @SerialName("timer_exercise") TIMER_EXERCISE,
    @SerialName("timer_progress") TIMER_PROGRESS,
    @SerialName("timer_progress_round") TIMER_PROGRESS_ROUND,
    @SerialName("timer_progress_bar") TIMER_PROGRESS_BAR,
    @SerialName("timer_progress_exercise") TIMER_PROGRESS_EXERCISE,
    @SerialName("punch_rate") PUNCH_RATE,
    @SerialName("exercise") EXERCISE,
    @SerialName("round") ROUND,
    @SerialName("output_graph") OUTPUT_GRAPH,
}
