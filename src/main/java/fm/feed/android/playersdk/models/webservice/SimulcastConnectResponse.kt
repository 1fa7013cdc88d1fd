/*
 * Extends FeedFMResponse with three nullable strings: a stream URL, a metadata URL and a client
 * id, all null by default.
 */
package fm.feed.android.playersdk.models.webservice

import qq.b_2

internal class SimulcastConnectResponse : FeedFMResponse() {
    @b_2("stream_url")
    val streamUrl: String? = null

    @b_2("metadata_url")
    val metadataUrl: String? = null

    @b_2("client_id")
    val clientId: String? = null
}
