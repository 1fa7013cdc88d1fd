package leaderboard

import app.filter.ResultItem

/** The nav graph's name for the route object of /leaderboard/{workoutId}?userRank={userRank},pickOpponent={pickOpponent},opponentId={opponentId}. */
val LeaderboardDestination: ResultItem get() = app.leaderboard2.LeaderboardRoute.INSTANCE
