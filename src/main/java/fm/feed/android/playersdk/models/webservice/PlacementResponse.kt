/*
 * Extends FeedFMResponse with a nullable Station list and a nullable Placement, both null by
 * default.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.models.Placement
import fm.feed.android.playersdk.models.Station

import qq.b_2

internal class PlacementResponse : FeedFMResponse() {
    @b_2("stations")
    val stations: List<Station>? = null

    @b_2("placement")
    val placement: Placement? = null
}
