/*
 * Wraps a GuardBase exercise as a ConsoleViewModel that prints as Footwork(exercise=...).
 */
package gestures

import app.util2.GuardBase

data class FootworkExercise(
    val exercise: GuardBase,
) : ConsoleViewModel() {
    override fun toString(): String = "Footwork(exercise=$exercise)"
}
