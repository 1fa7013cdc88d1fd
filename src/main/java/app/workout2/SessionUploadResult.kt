package app.workout2

/**
 * Server reply for an uploaded session; opponent fields are null when there is no opponent.
 */
data class SessionUploadResult(
    val id: Int,
    val totalCalories: Int?,
    val startedAt: kotlinx.datetime.LocalDateTime,
    val duration: Int,
    val opponentUserId: Int?,
    /**
     * This is the sessionId of the opponent's session
     */
    val opponentSessionId: Int?,
)
