/*
 * Reduces a session's workout to its id and type for the details view model.
 */
package app.workout.state

import android.content.res.Resources
import app.session.Workout
import app.workout2.WorkoutType

/** The workout a session's details show (written new, with the members the view model reads). */
data class SessionInfo(
    val workoutId: Int,
    val workoutType: WorkoutType?,
)

/**
 * The type is copied as it is, so a workout without a type yields null here rather than a default.
 */
fun Workout.toSessionInfo(resources: Resources): SessionInfo = SessionInfo(identifier, type)
