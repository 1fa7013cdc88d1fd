/*
 * Holds one recorded workout session as an immutable value: the owner's profile, the workout and
 * collection it belongs to, strike, punch and kick counts and outputs, speed, rounds, calories,
 * timing, completion state and an optional opponent session. Moshi builds it from JSON through
 * UserSessionJsonAdapter. The same object is handed out as RoundStats2, so summary code reads its
 * numbers through that interface's getters.
 */
package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import app.workout2.RoundStats2

/**
 * Marked for Moshi code generation; the adapter reads and writes each constructor property under
 * its own name.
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
    private val duration: Int,
    @JvmField val userProfile: UserPublicProfile,
    @JvmField val workoutId: Int,
    @JvmField val progress: Float,
    @JvmField val isCompleted: Boolean,
    @JvmField val opponentSession: OpponentSession?,
    @JvmField val collectionId: Int?
) : RoundStats2 {
    /**
     * duration is private, so outside code reads it only through this getter.
     */
    override fun getDuration() = duration
    /**
     * Each getter returns exactly the field on its line, and the names need not match: getPunches
     * yields totalKickCount, getStrikes completedRounds, getKicks totalStrikeCount.
     */
    override fun getPunches(): Int = totalKickCount

    override fun getStrikes(): Int = completedRounds

    override fun getKicks(): Int = totalStrikeCount

    override fun getOutput(): Float = totalPunchOutput

    override fun getPower(): Float = totalKickOutput

    /**
     * Null whenever the JSON had no totalCalories or had null there.
     */
    override fun getBestStreak(): Int? = totalCalories

    override fun getSpeed(): Float = averageSpeed

    override fun getRounds(): Int = totalPunchCount

    override fun getIntensity(): Float = totalStrikeOutput
}
