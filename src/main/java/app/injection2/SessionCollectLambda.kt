/*
 * Runs one of two AppInitializer jobs inside a coroutine, chosen by kind.
 */
package app.injection2

import app.callbacks2.FlowEmitDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * AppInitializer's coroutines: kind 0 hands every app event to FlowEmitDispatcher's session case
 * (a failed upload posts a notification with a retry), any other kind uploads the pending
 * sessions again.
 */
class SessionCollectLambda(
    private val initializer: AppInitializer,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // collect suspends until the flow completes or the scope is cancelled, so kind 0 keeps
            // running. Every other kind makes one upload call and returns.
            0 -> initializer.settings.events.collect(FlowEmitDispatcher(15, initializer))
            else -> initializer.preferences.uploadPendingSessions()
        }
    }
}
