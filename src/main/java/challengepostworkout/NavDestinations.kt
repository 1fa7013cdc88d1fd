package challengepostworkout

import app.filter.ResultItem

/** The nav graph's name for the route object of /challengePostWorkout/{challenge}. */
val ChallengePostWorkoutDestination: ResultItem get() = app.challenge3.PostWorkoutChallengeRoute.INSTANCE
