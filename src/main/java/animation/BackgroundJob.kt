/*
 * Runs as a suspend function. With kind 1 it collects the monitor client's incoming messages
 * through a FlowEmitDispatcher built with 9 and the monitor. It suspends until that flow ends or
 * the coroutine is cancelled. Any other kind throws UnsupportedOperationException naming the kind
 * when invoked.
 */
package animation

import app.callbacks2.FlowEmitDispatcher
import app.remote3.RemoteClientMonitor
import kotlinx.coroutines.CoroutineScope

/**
 * The background work of [RemoteClientMonitor] (kind 1, launched on the IO dispatcher in the
 * caller's scope): every message from the console goes to FlowEmitDispatcher's tracker status
 * case (9), which keeps the monitor's tracker list. Other kinds stand nowhere in the first commit.
 */
class BackgroundJob(
    private val monitor: RemoteClientMonitor,
    private val scope: CoroutineScope,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            1 -> monitor.client.incomingMessages.collect(FlowEmitDispatcher(9, monitor))
            else -> throw UnsupportedOperationException("BackgroundJob kind $kind")
        }
    }
}
