package radioplayer

import app.stations.integerId
import fm.feed.android.playersdk.models.Station

/** A radio station's id as the saved last station keeps it. */
val Station.feedId: Int?
    get() = integerId
