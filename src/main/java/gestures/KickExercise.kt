/*
 * Wraps a ProfileMapper exercise as a ConsoleViewModel that prints as Kick(exercise=...).
 */
package gestures

import app.util2.ProfileMapper

data class KickExercise(
    val exercise: ProfileMapper,
) : ConsoleViewModel() {
    override fun toString(): String = "Kick(exercise=$exercise)"
}
