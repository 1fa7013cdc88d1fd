package app.onboarding3

import app.heartbeat.Heartbeat
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/**
 * Kind 0 emits false once, kind 1 runs the heartbeat loop, and any other kind loops on frames.
 */
class PollingCoroutine(
    val kind: Int,
    private val receiver: Any?,
) {
    suspend fun invokeSuspend() {
        when (kind) {
            0 -> (receiver as s00.i_2<Any?>).emit(false)
            1 -> {
                // sends a heartbeat every 30 seconds while the scope is active
                val s = receiver as p00.b0_2
                while (true) {
                    // The scope is checked before each heartbeat, so the loop ends once the scope
                    // is inactive.
                    if (!p00.d0_2.w(s)) return
                    try {
                        Heartbeat.send()
                    } catch (e: Throwable) {
                        // A failed heartbeat goes to the optional handler and the loop carries on;
                        // with no handler it is dropped.
                        Heartbeat.errorHandler?.invoke(e)
                    }
                    try {
                        // On cancellation during the 30000 ms wait, one more heartbeat is sent and
                        // the loop goes back to the scope check, which then ends it.
                        p00.d0_2.m(30000)
                    } catch (e: CancellationException) {
                        Heartbeat.send()
                    }
                }
            }
            else -> {
                // waits for frame after frame while the scope is active
                val s = receiver as p00.b0_2
                // The scope's activity is checked before each wait, so an inactive scope never
                // waits for a frame.
                while (p00.d0_2.v(s.g())) {
                    c1.b_2.s(coroutineContext).H(u30.p_2(28))
                }
            }
        }
    }
}
