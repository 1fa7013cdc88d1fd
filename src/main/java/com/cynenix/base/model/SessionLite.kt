package com.cynenix.base.model

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * All fields are required and non-null, so a generated adapter rejects any JSON where one is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class SessionLite(
    val id: Int,
    val workoutId: Int,
    val startedAt: LocalDateTime,
    val totalPunchCount: Int,
    val totalOutput: Float,
    val averageSpeed: Float,
    val completedRounds: Int,
    val isCompleted: Boolean,
    val duration: Int
) {
    /** The start, total output and completed rounds under the names the calendar's figures read (app/workout2/WorkoutStatsLambda.kt). */
    val date: LocalDateTime get() = startedAt
    val output: Double get() = totalOutput.toDouble()
    val rounds: Int get() = completedRounds
}
