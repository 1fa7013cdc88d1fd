package welcome

import app.filter.ResultItem

/** The nav graph's name for the route object of app.welcome.WelcomePage.INSTANCE. */
val WelcomeDestination: ResultItem get() = app.welcome.WelcomePage.INSTANCE
