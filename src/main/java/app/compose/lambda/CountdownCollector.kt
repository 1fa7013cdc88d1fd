/*
 * Runs a per-frame loop that keeps a Compose `produceState` value up to date until it reaches zero
 * or its scope is cancelled. Each frame callback is a `CountdownFrameTick` built from the
 * interval, the starting value and the scope.
 */
package app.compose.lambda

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.isActive

internal class CountdownCollector(
    private val durationMillis: Long,
    private val intervalMillis: Long
) {
    suspend fun collect(scope: ProduceStateScope<Float>) {
        // Despite its name, this value is the difference in milliseconds, converted to Float: for
        // example, 3000 and 1000 give 2000.0f.
        val remainingSeconds = (durationMillis - intervalMillis).toFloat()
        if (remainingSeconds <= 0.0f) {
            // When the duration is no longer than the interval, the state is set straight to 0 and
            // no frames are awaited.
            scope.value = 0.0f
            return
        }
        // Update the state once per frame until it reaches zero
        while (scope.isActive) {
            withFrameNanos(CountdownFrameTick(intervalMillis, remainingSeconds, scope))
            // The state value is checked again after each frame, so the loop stops once it reaches
            // zero or below.
            if (scope.value <= 0.0f) {
                break
            }
        }
    }
}
