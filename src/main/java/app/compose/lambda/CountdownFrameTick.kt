/*
 * Frame callbacks that drive a countdown's produced state. The first frame time is kept per state
 * scope in one shared weak map, so every later frame measures from that first frame.
 */
package app.compose.lambda

import androidx.compose.runtime.ProduceStateScope
import java.util.WeakHashMap

/**
 * One frame of [CountdownCollector]'s countdown: the value is [remaining] ms less the time since
 * the countdown's first frame, never below zero. [interval] is the part of the duration that had
 * passed before the countdown began.
 */
internal class CountdownFrameTick(
    private val interval: Long,
    private val remaining: Float,
    private val scope: ProduceStateScope<Float>,
) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {
        // The first frame stores its own time, so it yields exactly remaining. For example,
        // remaining 5000 with a later frame 1.5e9 ns on gives 3500.
        val start = synchronized(starts) { starts.getOrPut(scope) { frameTimeNanos } }
        val elapsedMs = (frameTimeNanos - start) / 1_000_000f
        // Frames past the end clamp to 0 instead of going negative.
        scope.value = (remaining - elapsedMs).coerceAtLeast(0f)
    }

    private companion object {
        /** Each countdown's first frame time, by its state scope. */
        val starts = WeakHashMap<ProduceStateScope<Float>, Long>()
    }
}
