/*
 * Collects the remote client's incoming messages into PageInfoAdapter collectors for page index 2
 * or 3. Each method lasts as long as its collect call runs.
 */
package app.console3

import app.remote3.RemoteClient

class FlowCollector(val ledApi: RemoteClient, val owner: Screen) {

    suspend fun collectPageTwo() {
        this.ledApi.incomingMessages.collect(
            PageInfoAdapter(this.owner, 2)
        )
    }

    suspend fun collectPageThree() {
        this.ledApi.incomingMessages.collect(PageInfoAdapter(owner, 3))
    }
}
