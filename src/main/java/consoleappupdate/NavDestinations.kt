package consoleappupdate

import app.filter.ResultItem

/** The nav graph's name for the route object of /consoleAppUpdate. */
val ConsoleAppUpdateDestination: ResultItem get() = app.ConsoleAppUpdateScreen.INSTANCE
