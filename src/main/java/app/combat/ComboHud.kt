/*
 * Two shake animations share one five-step swing helper.
 */
package app.combat

import app.runtime.MutableFlag
import kotlinx.coroutines.delay

/** Shakes the combo HUD sideways a little: [offset] (dp) swings to either side and settles at 0. */
suspend fun shakeNarrow(offset: MutableFlag<Float>?) = shake(offset, 4f)

/** Shakes the combo HUD sideways widely. */
suspend fun shakeWide(offset: MutableFlag<Float>?) = shake(offset, 10f)

private suspend fun shake(offset: MutableFlag<Float>?, amplitude: Float) {
    // Amplitude 4 writes 4, -4, 2, -2 and 0, each held 40ms, 200ms in all; with a null offset it
    // still waits the full time.
    for (swing in floatArrayOf(1f, -1f, 0.5f, -0.5f, 0f)) {
        offset?.value = amplitude * swing
        delay(40L)
    }
}
