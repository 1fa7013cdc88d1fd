/*
 * Moves an index through 0, 1 and 2, holding each for 400 ms, until the calling coroutine is
 * cancelled.
 */
package app.consoleui

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/**
 * Highlights the three loading step items one after another, for as long as the caller's effect runs (written new).
 */
suspend fun cycleStepHighlight(activeIndex: MutableIntState) {
    while (true) {
        for (index in 0..2) {
            activeIndex.intValue = index
            // The loop never returns by itself; cancellation takes effect at this delay.
            delay(400)
        }
    }
}
