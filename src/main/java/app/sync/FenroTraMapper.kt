/*
 * Converts a title and a list of exercise cards into a FenroTraStack, copying each card's key,
 * title and subtitle into a workout in the same order.
 */
package app.sync

import app.fenritor.ExerciseCardData
import com.cynenix.remote.common.message.fenrotra.FenroTraStack

object FenroTraMapper {
    fun toFenroTraStack(title: String, workouts: List<ExerciseCardData>): FenroTraStack {
        val stackWorkouts = workouts.map {
            FenroTraStack.Workout(it.key, it.title, it.subtitle)
        }
        return FenroTraStack(title, stackWorkouts)
    }
}
