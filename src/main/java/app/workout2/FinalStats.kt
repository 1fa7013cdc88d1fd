/*
 * Holds output, punch count and average speed, each already formatted as a string.
 */
package app.workout2

data class FinalStats(
    val formattedOutput: String,
    val formattedPunchCount: String,
    val formattedAvgSpeed: String,
)
