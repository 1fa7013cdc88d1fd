package ethernet

import app.filter.ResultItem

/** The nav graph's name for the route object of /ethernetConnection. */
val EthernetConnectionDestination: ResultItem get() = app.setup.EthernetSetupScreen.INSTANCE
