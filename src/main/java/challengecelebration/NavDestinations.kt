package challengecelebration

import app.filter.ResultItem

/** The nav graph's name for the route object of /challengeCelebration/{challenge}. */
val ChallengeCelebrationDestination: ResultItem get() = app.challenge.BadgeEarnedChallenge.INSTANCE
