package app.lambdas

import app.workout.state.Badge
import com.cynenix.base.model.SessionLite
import java.time.LocalDate
import app.workout2.WorkoutType

/**
 * UI-ready state for a session card.
 */
public data class SessionCardUiState(
    val workoutId: Int?,
    val workoutTitle: String,
    val trainerName: String,
    val duration: Badge?,
    val rounds: Int?,
    val workoutRounds: Int?,
    val output: Int,
    val speed: Float,
    val date: LocalDate,
    val punches: Int?,
    val labels: List<Any?>,
    val bestOutput: Boolean,
    val totalSessionsCount: Int,
    val completed: Boolean,
    val type: WorkoutType?,
    val sessions: List<SessionLite>,
)
