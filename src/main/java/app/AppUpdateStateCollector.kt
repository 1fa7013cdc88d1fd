/*
 * Invoked as a suspending function, it collects the remote client's incoming messages into a
 * FlowEmitDispatcher bound to the view model, and suspends until that flow ends or is cancelled.
 */
package app

import app.callbacks2.FlowEmitDispatcher
import app.remote3.RemoteClient
import kotlinx.coroutines.CoroutineScope

/**
 * The update flow of [AppUpdateViewModel]: every message from the console goes to kind 26 of
 * [FlowEmitDispatcher], which turns the console's app update state into the text shown.
 */
class AppUpdateStateCollector(
    private val remoteClient: RemoteClient,
    private val viewModel: AppUpdateViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        remoteClient.incomingMessages.collect(FlowEmitDispatcher(26, viewModel))
    }
}
