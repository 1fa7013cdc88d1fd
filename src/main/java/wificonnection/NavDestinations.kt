package wificonnection

import app.filter.ResultItem

/** The nav graph's name for the route object of /wifiConnection/{params}. */
val WifiConnectionDestination: ResultItem get() = app.wificonnection.WifiConnectionRoute
