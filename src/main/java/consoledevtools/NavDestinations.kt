package consoledevtools

import app.filter.ResultItem

/** The nav graph's name for the route object of /consoleDevTools. */
val ConsoleDevToolsDestination: ResultItem get() = app.console5.ConsoleDevToolsScreen.INSTANCE
