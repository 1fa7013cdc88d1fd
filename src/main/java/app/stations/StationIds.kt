package app.stations

import fm.feed.android.playersdk.models.Station

/** The station's id as a number; null when it has none or it is not a number. */
val Station.integerId: Int?
    get() = id?.toIntOrNull()
