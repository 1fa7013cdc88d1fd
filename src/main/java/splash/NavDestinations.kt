package splash

import app.filter.ResultItem

/** The nav graph's name for the route object of /splash. */
val SplashDestination: ResultItem get() = app.splash.SplashRoute.INSTANCE
