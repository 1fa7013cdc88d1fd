/*
 * One result row: metric, multiplier, count and total points, all held as display strings.
 */
package app.challenge.summary

data class ChallengeResultItem(
    val metric: String,
    val multiplier: String,
    val metricCount: String,
    val totalPoints: String
)
