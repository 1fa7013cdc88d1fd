/*
 * Wraps a ClosableKt exercise as a ConsoleViewModel that prints as SpecialPunch(exercise=...).
 */
package gestures

import specialpunch.ClosableKt

data class SpecialPunchExercise(
    val exercise: ClosableKt
) : ConsoleViewModel() {
    override fun toString(): String = "SpecialPunch(exercise=$exercise)"
}
