/*
 * Wraps a Composables exercise as a ConsoleViewModel that prints as Elbow(exercise=...).
 */
package gestures

import app.util2.Composables

data class ElbowExercise(
    val exercise: Composables
) : ConsoleViewModel() {
    override fun toString(): String = "Elbow(exercise=$exercise)"
}
