package consoledemo

import app.filter.ResultItem

/** The nav graph's name for the route object of /consoleDemo. */
val ConsoleDemoDestination: ResultItem get() = app.demo.ConsoleDemoEntry.instance
