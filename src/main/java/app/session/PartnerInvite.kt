package app.session

import java.time.LocalDateTime

/**
 * The user's standing on a workout's leaderboard: which board, the rank, when the ranked session
 * was completed and its output. Each is null when unknown.
 */
data class PartnerInvite(
    val leaderboardId: String?,
    val userRank: Int?,
    val completeTime: LocalDateTime?,
    val userOutput: Float?,
)
