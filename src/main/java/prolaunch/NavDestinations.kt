package prolaunch

import app.filter.ResultItem

/** The nav graph's name for the route object of /proLaunch. */
val ProLaunchDestination: ResultItem get() = app.screens.prolaunch.ProLaunchScreen.INSTANCE
