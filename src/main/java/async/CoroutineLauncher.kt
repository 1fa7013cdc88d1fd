/*
 * Bridges Java callers to kotlinx.coroutines' launch and returns the started Job to them.
 */
package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' launch with its defaults, as the decompiled Java calls it (a null context or start takes the default). */
object CoroutineLauncher {
    /**
     * JvmStatic makes launch a real static method, so Java calls CoroutineLauncher.launch without
     * going through INSTANCE.
     */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        defaults: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
