/*
 * Shared across threads; @Volatile makes each assignment visible to later reads elsewhere.
 */
package state

import model.Workout

/** The workout that the live screens were opened for; set before their view models are made. */
object ActiveWorkoutHolder {
    @Volatile
    var workout: Workout? = null
}
