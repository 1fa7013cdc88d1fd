package app.graphql

/**
 * A challenge result's points; null when the server has none yet.
 */
data class TotalPoints(
    val totalPoints: Int?,
)
