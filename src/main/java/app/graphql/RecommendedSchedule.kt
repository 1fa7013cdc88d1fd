package app.graphql

/**
 * One entry of a program's recommended schedule.
 */
data class RecommendedSchedule(
    val id: String,
    val name: String,
    val timeCommitment: Int,
)
