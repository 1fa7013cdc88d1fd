package bridelix

import app.filter.ResultItem

/** The nav graph's name for the route object of /bridelix. */
val BrideLixDestination: ResultItem get() = app.bridelix.BrideLixConfig.instance
