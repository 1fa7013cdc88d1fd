/*
 * A coroutine scope that by default runs on the main thread's immediate dispatcher under a
 * supervisor job.
 */
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** A coroutine scope that its owner closes when the screen part it serves goes away. */
class ManagedScope(
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate,
) : CoroutineScope {
    /**
     * Cancels every coroutine launched in the scope. The scope cannot be reused afterwards.
     */
    fun close() = cancel()
}
