/*
 * Keeps one player's shown output in a state flow that starts at zero.
 */
package app.meter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/** A player's punch meter (player [index] 0 the user, 1 the opponent): the output it shows. */
class PunchMeter(val scope: CoroutineScope, val index: Int) {
    val output = MutableStateFlow(0.0f)
}
