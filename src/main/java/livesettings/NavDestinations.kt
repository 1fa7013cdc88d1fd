package livesettings

import app.filter.ResultItem

/** The nav graph's name for the route object of /liveSettings/{params}. */
val LiveSettingsDestination: ResultItem get() = app.braveren.LiveSettingsRoute
