/*
 * Wraps a BleScannerBase exercise as a ConsoleViewModel that prints as Knee(exercise=...).
 */
package gestures

import app.console2.BleScannerBase

data class KneeExercise(
    val exercise: BleScannerBase,
) : ConsoleViewModel() {
    override fun toString(): String = "Knee(exercise=$exercise)"
}
