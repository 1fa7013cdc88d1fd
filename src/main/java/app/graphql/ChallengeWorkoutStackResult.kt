/*
 * Pairs a challenge id with its total stack points, and either may be null.
 */
package app.graphql

data class ChallengeWorkoutStackResult(
    val challengeId: String?,
    val totalStackPoints: Int?,
)
