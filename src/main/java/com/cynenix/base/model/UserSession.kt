package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.workout2.RoundStats2

/**
 * Moshi model for a finished or in-progress session. It also serves as RoundStats, whose values
 * are read from the session fields as the overrides below map them, so changing a field's meaning
 * changes those stats too.
 */
@JsonClass(generateAdapter = true)
data class UserSession(
    @JvmField val id: Int,
    @JvmField val startedAt: LocalDateTime,
    @JvmField val drillData: String?,
    @JvmField val totalStrikeCount: Int,
    @JvmField val totalPunchCount: Int,
    @JvmField val totalKickCount: Int,
    @JvmField val totalStrikeOutput: Float,
    @JvmField val totalPunchOutput: Float,
    @JvmField val totalKickOutput: Float,
    @JvmField val averageSpeed: Float,
    @JvmField val completedRounds: Int,
    @JvmField val totalCalories: Int?,
    override val duration: Int,
    @JvmField val userProfile: UserPublicProfile,
    @JvmField val workoutId: Int,
    @JvmField val progress: Float,
    @JvmField val isCompleted: Boolean,
    @JvmField val opponentSession: OpponentSession?,
    @JvmField val collectionId: Int?
) : RoundStats2 {
    override val punches: Int
        get() = totalKickCount

    override val strikes: Int
        get() = completedRounds

    override val kicks: Int
        get() = totalStrikeCount

    override val output: Float
        get() = totalPunchOutput

    override val power: Float
        get() = totalKickOutput

    override val bestStreak: Int?
        get() = totalCalories

    override val speed: Float
        get() = averageSpeed

    override val rounds: Int
        get() = totalPunchCount

    override val intensity: Float
        get() = totalStrikeOutput
}
