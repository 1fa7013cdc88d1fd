/*
 * Loads a fixed set of workouts by id and turns the outcome into a UI state.
 */
package app.bridelix

import app.adapters2.WorkoutService
import app.session.Workout
import app.workout2.AsyncUiStateData
import app.workout2.NamedOpponent
import app.workout2.UiState
import app.workout2.WorkoutsFilterRequest

/**
 * The first workout's choices, which BrideLixViewModel loads (`loadBrideLix`, which no file holds): the workouts of
 * [Breakpoints.widths] (two with the bag and trackers, one with the trackers only, as the first commit's screen lays
 * them out), by identifier; what the first commit's merged load (app/challenge2/SuspendTaskLambda.kt case 26, out)
 * keeps as the view model's items by id. A failed request gives its message.
 */
suspend fun WorkoutService.loadBrideLix(): UiState {
    // Each entry is cast to Int and widened to Long; an entry that is not an Int throws
    // ClassCastException.
    val ids = Breakpoints.widths.map { (it as Int).toLong() }
    // The page size equals the number of ids so that one page can hold them all; workouts sharing
    // an identifier keep only the last.
    return fetchWorkouts(WorkoutsFilterRequest(workoutIds = ids), ids.size).fold(
        { page -> AsyncUiStateData(page.items.associateBy(Workout::identifier)) },
        { NamedOpponent(it.message) },
    )
}
