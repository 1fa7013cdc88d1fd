package profile

import app.filter.ResultItem

/** The nav graph's name for the route object of app.profile2.ProfileRoute.INSTANCE. */
val ProfileDestination: ResultItem get() = app.profile2.ProfileRoute.INSTANCE
