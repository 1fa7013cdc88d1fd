/*
 * Wraps an ExerciseRef exercise as a ConsoleViewModel that prints as Mode(exercise=...).
 */
package gestures

import mode.ExerciseRef

data class ModeExercise(
    val exercise: ExerciseRef,
) : ConsoleViewModel() {
    override fun toString(): String = "Mode(exercise=$exercise)"
}
