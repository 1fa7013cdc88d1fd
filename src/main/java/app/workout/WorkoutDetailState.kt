/*
 * Declares what a workout detail screen depends on: an observable workout state and a call to load
 * it.
 */
package app.workout

import app.workout2.WorkoutState
import kotlinx.coroutines.flow.StateFlow

/**
 * What the workout detail screen reads and calls: the workout's state, and a retry.
 */
interface WorkoutDetailState {
    val uiState: StateFlow<WorkoutState>

    fun loadWorkout()
}
