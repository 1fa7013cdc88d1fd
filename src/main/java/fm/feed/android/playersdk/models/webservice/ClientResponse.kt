/*
 * Extends FeedFMResponse with a nullable clientId, which stays null unless set.
 */
package fm.feed.android.playersdk.models.webservice

import qq.b_2

internal class ClientResponse : FeedFMResponse() {
    @b_2("client_id")
    val clientId: String? = null
}
