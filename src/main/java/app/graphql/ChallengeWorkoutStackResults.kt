package app.graphql

/** The challenge workout-stack results query's data: one result per challenge that the sessions count towards. */
data class ChallengeWorkoutStackResults(val challengeWorkoutStackResults: List<ChallengeWorkoutStackResult?>?) : ka.u_2
