/*
 * Runs one of three suspend routines, chosen by kind, on the receiver cast to the type that
 * routine needs. Kind 0 emits false once, kind 1 runs a heartbeat loop, and any other kind waits
 * frame after frame until the scope stops.
 */
package app.onboarding3

import androidx.compose.runtime.withFrameNanos
import app.heartbeat.Heartbeat
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class PollingCoroutine(
    val kind: Int,
    private val receiver: Any?,
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> (receiver as FlowCollector<Any?>).emit(false)
            1 -> {
                // sends a heartbeat every 30 seconds while the scope is active
                val s = receiver as CoroutineScope
                while (true) {
                    if (!s.isActive) return
                    try {
                        Heartbeat.send()
                    } catch (e: Throwable) {
                        // A failed send goes to errorHandler when one is set and is otherwise
                        // ignored, so the loop keeps going.
                        Heartbeat.errorHandler?.invoke(e)
                    }
                    try {
                        delay(30000)
                    } catch (e: CancellationException) {
                        Heartbeat.send()
                    }
                }
            }
            else -> {
                // waits for frame after frame while the scope is active
                val s = receiver as CoroutineScope
                while (s.coroutineContext.isActive) {
                    withFrameNanos { }
                }
            }
        }
    }
}
