/*
 * Wraps an AppHelpers exercise as a ConsoleViewModel that prints as Defence(exercise=...).
 */
package gestures

import app.util.AppHelpers

data class DefenceExercise(
    val exercise: AppHelpers
) : ConsoleViewModel() {
    override fun toString(): String = "Defence(exercise=$exercise)"
}
