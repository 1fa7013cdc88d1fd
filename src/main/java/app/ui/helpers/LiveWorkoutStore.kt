/*
 * Holds one process-wide slot, where each new write replaces the params stored before it.
 */
package app.ui.helpers

import app.workout2.LiveWorkoutParams

/** The params of the live workout that the setup starts, kept for /liveWorkout (its route carries none). */
object LiveWorkoutStore {
    var params: LiveWorkoutParams? = null
}
