/*
 * Adapts an SDK station; the name option is used only if it is a string, otherwise the name is
 * empty.
 */
package app.radio.feed

import app.playback.state.Identifiable
import app.stations.integerId
import fm.feed.android.playersdk.models.Station

class FeedStation(station: Station) : Identifiable {
    override val name: String = station.getOption("name")?.let { it as? String } ?: ""
    override val id = station.integerId
}
