/*
 * Collects the remote client's incoming messages into a SetupUpdateContinuation for the view
 * model, using variant 1 for mode 0 and 2 otherwise.
 */
package app.partner

import app.remote3.RemoteClient
import kotlinx.coroutines.CoroutineScope

class ObserveStateCollector(
    private val flow: RemoteClient,
    private val owner: PartnerDetectedViewModel,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val messages = flow.incomingMessages
        val collector = SetupUpdateContinuation(owner, if (mode == 0) 1 else 2)
        messages.collect(collector)
    }
}
