package wifipassword

import app.filter.ResultItem

/** The nav graph's name for the route object of /wifiPassword/{wifiName}. */
val WifiPasswordDestination: ResultItem get() = feature.wifisetup.WifiSetupRoute.INSTANCE
