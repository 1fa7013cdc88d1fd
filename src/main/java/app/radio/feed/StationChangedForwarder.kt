/*
 * Forwards SDK station changes to setStation, which switches, persists and republishes the
 * station.
 */
package app.radio.feed

import fm.feed.android.playersdk.StationChangedListener
import fm.feed.android.playersdk.models.Station

class StationChangedForwarder(val controller: FeedRadioPlayer) : StationChangedListener {
    override fun onStationChanged(station: Station) {
        controller.setStation(FeedStation(station))
    }
}
