package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.workout2.BotDifficulty
import app.workout2.OpponentType
import app.workout2.RoundStats2

@JsonClass(generateAdapter = true)
data class OpponentSession(
    val id: Int,
    val startedAt: LocalDateTime,
    val drillData: String?,
    val totalStrikeCount: Int,
    val totalPunchCount: Int,
    val totalKickCount: Int,
    val totalStrikeOutput: Float,
    val totalPunchOutput: Float,
    val totalKickOutput: Float,
    val averageSpeed: Float,
    val completedRounds: Int,
    val totalCalories: Int?,
    override val duration: Int,
    val userProfile: UserPublicProfile,
    val opponentType : OpponentType,
    val botDifficulty : BotDifficulty?,
    val botId : String?
) : RoundStats2 {
    /**
     * These overrides cross-map fields: strikes reads totalKickCount, punches reads
     * completedRounds, kicks reads totalStrikeCount, and rounds reads totalPunchCount. Keep that
     * in mind before changing either side.
     */
    override val strikes: Int
        get() = totalKickCount
    override val punches: Int
        get() = completedRounds
    override val kicks: Int
        get() = totalStrikeCount
    override val output: Float
        get() = totalPunchOutput
    override val power: Float
        get() = totalKickOutput
    /**
     * Nullable because totalCalories may be absent or null in the JSON.
     */
    override val bestStreak: Int?
        get() = totalCalories
    override val speed: Float
        get() = averageSpeed
    override val rounds: Int
        get() = totalPunchCount
    override val intensity: Float
        get() = totalStrikeOutput
}
