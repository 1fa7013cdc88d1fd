/*
 * Holds one program card's display data and derives its subtitle: a next-workout summary once
 * opted in, else the title.
 */
package app.fitness.ui

import androidx.annotation.StringRes
import app.session.Workout
import app.workout.state.UiEvent

data class CourseListItemState(
    val uuid: String,
    val version: Int?,
    val title: String,
    val subtitle: String,
    val detail: String,
    val imgUrl: String?,
    val progress: Int?,
    val totalWorkouts: Int?,
    val completedWorkouts: Int?,
    val isOptedIn: Boolean?,
    val navigationData: UiEvent?,
    val isPath: Boolean,
    val numberOfWeeks: Int?,
    val nextWorkout: Workout?,
    @StringRes val buttonTextResourceId: Int,
) : CardState {
    fun getDisplaySubtitle(): String {
        // Comparing with true lets a null isOptedIn count as not opted in; a duration of 20 with
        // the title Jab Drills gives "20 Min Jab Drills".
        return if (nextWorkout != null && isOptedIn == true) {
            "${nextWorkout?.duration} Min ${nextWorkout?.title}"
        } else {
            title
        }
    }
}
