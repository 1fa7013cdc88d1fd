/*
 * Moshi generates adapters for both classes; Kotlin callers must still pass the three nullable
 * URLs, even as null, while isPunchTracking and rounds may be omitted.
 */
package com.cynenix.remote.common.message.request.navigation

import com.squareup.moshi.JsonClass

/**
 * The workout a console's workout setup screen is opened with: the workout, its trainer and rounds.
 */
@JsonClass(generateAdapter = true)
data class TalbeRexRemoteParams(
    val workoutId: Int,
    val workoutName: String,
    val workoutImageUrl: String?,
    val date: Int,
    val duration: Int,
    val roundsCount: Int,
    val trainerName: String,
    val trainerPhotoUrl: String?,
    val isPunchTracking: Boolean? = null,
    val drillUrl: String?,
    val rounds: List<Round>? = null
) {
    /**
     * Both flags false marks an ordinary round.
     */
    @JsonClass(generateAdapter = true)
    data class Round(val duration: Int, val isWarmup: Boolean, val isCooldown: Boolean)
}
