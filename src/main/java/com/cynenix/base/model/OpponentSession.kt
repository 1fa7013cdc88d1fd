/*
 * Holds one opponent session's totals, start time, player profile and opponent details. It exposes
 * them through RoundStats2 by mapping each interface getter onto a single property.
 */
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
    private val duration: Int,
    val userProfile: UserPublicProfile,
    val opponentType : OpponentType,
    val botDifficulty : BotDifficulty?,
    val botId : String?
) : RoundStats2 {
    /**
     * duration is a private constructor property, so code outside this class reads it through this
     * override.
     */
    override fun getDuration() = duration
    /**
     * These overrides cross-map fields as UserSession's do: strikes reads completedRounds, punches
     * reads totalKickCount, kicks reads totalStrikeCount, and rounds reads totalPunchCount. Keep that
     * in mind before changing either side.
     */
    override fun getStrikes(): Int = completedRounds
    override fun getPunches(): Int = totalKickCount
    override fun getKicks(): Int = totalStrikeCount
    override fun getOutput(): Float = totalPunchOutput
    override fun getPower(): Float = totalKickOutput
    /**
     * Best streak is nullable because it returns totalCalories, which the JSON may leave null or
     * omit.
     */
    override fun getBestStreak(): Int? = totalCalories
    override fun getSpeed(): Float = averageSpeed
    override fun getRounds(): Int = totalPunchCount
    override fun getIntensity(): Float = totalStrikeOutput
}
