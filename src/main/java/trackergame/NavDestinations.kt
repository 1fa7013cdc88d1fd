package trackergame

import app.filter.ResultItem

/** The nav graph's name for the route object of /trackerGame. */
val TrackerGameDestination: ResultItem get() = app.events.filter.TrackerGameInfo.instance
