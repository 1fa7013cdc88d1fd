/*
 * Holds a round's output and winner flag; outputText rounds output, e.g. 12.5 gives "13".
 */
package app.workout2

import kotlin.math.roundToInt

data class Round(val output: Double?, val isWinner: Boolean) {
    val outputText: String = output!!.roundToInt().toString()
}
