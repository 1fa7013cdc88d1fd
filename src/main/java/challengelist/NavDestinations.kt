package challengelist

import app.filter.ResultItem

/** The nav graph's name for the route object of app.remote2.ChallengeListRoute.INSTANCE. */
val ChallengeListDestination: ResultItem get() = app.remote2.ChallengeListRoute.INSTANCE
