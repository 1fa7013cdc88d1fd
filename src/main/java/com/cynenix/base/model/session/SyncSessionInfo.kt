package com.cynenix.base.model.session

import app.workout2.WorkoutType
import com.squareup.moshi.JsonClass

/**
 * A finished workout session as it is written to Google Fit: who and what, when (epoch seconds),
 * and the calories and heart points it earned.
 */
@JsonClass(generateAdapter = true)
data class SyncSessionInfo(
    val userId: Int,
    val workoutId: Int,
    val sessionUuid: String,
    val title: String,
    val desc: String,
    val subType: WorkoutType?,
    val startTime: Long,
    val endTime: Long,
    val calories: Float,
    val heartPoints: Int,
)
