/*
 * Wraps an ExerciseDesignation as a ConsoleViewModel that prints as Other(exercise=...).
 */
package gestures

data class OtherExercise(
    val exercise: ExerciseDesignation
) : ConsoleViewModel() {
    override fun toString(): String = "Other(exercise=$exercise)"
}
