package app.summary

import androidx.lifecycle.ViewModel
import app.filter.NavigationManager
import model.Workout
import state.ActiveWorkoutHolder

/**
 * The live workout's summary (its route SummaryRoute; navigation3.RouteViewModelFactory takes it from Koin). The
 * first commit's summary screen (FeedbackComposables.kt), its step sequence (SequenceStepCoroutine.kt) and its
 * radio and light tasks are out (see left-out.txt); written here is what the summary screen reads of it: the
 * workout it sums up, and its close, which leaves the live workout.
 */
class WorkoutSummaryViewModel(private val navigation: NavigationManager) : ViewModel() {
    /** The workout that was done (FeedbackComposables reads it as `workout`). */
    val workout: Workout? = ActiveWorkoutHolder.workout

    /** The close button: back to the screen that opened the live workout. */
    fun onClose() = navigation.navigateBack()
}
