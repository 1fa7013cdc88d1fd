package app.workouts

import app.workout.state.Badge
import app.workout.state.ListItem
import app.workout2.WorkoutType

/**
 * A workout as a list row: its id, duration or rounds text, title, trainer-and-date line, tags and type.
 */
data class WorkoutSummaryItem(
    val workoutId: Int,
    val time: String,
    val title: String,
    val subtitle: String,
    val tags: List<Badge>,
    val type: WorkoutType,
) : ListItem
