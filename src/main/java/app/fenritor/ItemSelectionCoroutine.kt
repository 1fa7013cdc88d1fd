/*
 * Marks each id in workoutIds with its index as position. The current workout uses the passed
 * object with inList false. Other ids are fetched with inList true and skipped when fetching
 * fails.
 */
package app.fenritor

import app.session.Workout

internal suspend fun FenriTorViewModel.selectItems(workout: Workout) {
    workoutIds.forEachIndexed { index, id ->
        if (id != currentWorkoutId) {
            // Other workouts of the stack are loaded before being marked.
            val fetched = workoutsService.getStack(id).getOrNull()
            if (fetched != null) {
                setWorkoutChecked(fetched, inList = true, position = index.toLong())
            }
        } else {
            setWorkoutChecked(workout, inList = false, position = index.toLong())
        }
    }
}
