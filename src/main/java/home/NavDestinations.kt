package home

import app.filter.ResultItem

/** The nav graph's name for the route object of app.console4.HomeScreen.INSTANCE. */
val HomeDestination: ResultItem get() = app.console4.HomeScreen.INSTANCE
