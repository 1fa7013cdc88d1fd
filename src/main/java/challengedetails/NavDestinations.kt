package challengedetails

import app.filter.ResultItem

/** The nav graph's name for the route object of /challengeDetails/{params}. */
val ChallengeDetailsDestination: ResultItem get() = app.challenge2.ChallengeDetailsRoute.instance
