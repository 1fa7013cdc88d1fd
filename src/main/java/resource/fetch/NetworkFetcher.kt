/*
 * Serves ConsoleConnectionRepository values with an http or https protocol by downloading them
 * through the NetworkPipeline.
 */
package resource.fetch

import app.tracking.flow.SourceType
import config.ResourceConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import net.ConsoleConnectionRepository
import network.pipeline.NetworkPipeline

class NetworkFetcher(private val client: NetworkPipeline) : Fetcher {
    override val dataSource: SourceType = SourceType.Network
    override val kotlinClass = ConsoleConnectionRepository::class

    override fun canHandle(data: Any): Boolean {
        val scheme = (data as ConsoleConnectionRepository).protocol.name
        return scheme == "https" || scheme == "http"
    }

    override fun fetch(data: Any, resourceConfig: ResourceConfig): Flow<ByteArray> {
        val d = data as ConsoleConnectionRepository
        // The download starts only when the flow is collected, and it emits a single ByteArray.
        return channelFlow {
            // Any failure in download propagates to whoever collects the flow.
            send(client.download(d, resourceConfig))
        }
    }

}
