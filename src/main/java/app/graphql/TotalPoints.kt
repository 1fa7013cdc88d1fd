package app.graphql

/**
 * A challenge result's points (userResult / communityResult of the challenge badges query); null
 * when the backend has none.
 */
data class TotalPoints(
    val totalPoints: Int?,
)
