/*
 * Suspends callers of await until released is set, keeping each waiting continuation in waiters,
 * from which other code can resume it.
 */
package ui.state

import java.util.ArrayList

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import node.NodeElement

class WaitQueue : NodeElement {
    @JvmField
    var released: Boolean = false

    @JvmField
    val waiters = ArrayList<CancellableContinuation<Unit>>()

    suspend fun await() {
        if (this.released) {
            return
        }
        var continuation: CancellableContinuation<Unit>? = null
        try {
            suspendCancellableCoroutine<Unit> {
                continuation = it
                waiters.add(it)
            }
        } finally {
            // Runs on resume and on cancellation alike, so waiters holds only calls that are still
            // pending.
            waiters.remove(continuation)
        }
    }
}
