package selectnetwork

import app.filter.ResultItem

/** The nav graph's name for the route object of /selectNetwork. */
val SelectNetworkDestination: ResultItem get() = app.ui.navigation.SelectNetworkRoute.INSTANCE
