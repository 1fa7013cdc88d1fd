/*
 * Models the start-workout request sent as a BaseRequestMessage of type START_WORKOUT, holding the
 * workout choices, tracking flags, opponent and music settings. JsonClass makes Moshi generate
 * adapters that build it through this constructor's parameter order and defaults.
 */
package com.cynenix.remote.common.message.request

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class StartWorkoutRemoteRequest(
    val primaryWorkoutId: Int,
    val isPunchTracking: Boolean?,
    val isKickTracking: Boolean?,
    val isDemoMode: Boolean? = null,
    val workouts: List<Workout>?,
    val opponent: Opponent,
    val music: Music,
    val trainerId: Int?,
    val workoutIds: List<Int>? = null,
    val collectionId: Int? = null
) : BaseRequestMessage(RequestType.START_WORKOUT) {

    override fun buildPayload() {
    }

    @JsonClass(generateAdapter = true)
    data class Workout(
        val workoutId: Int,
        val collectionId: Int?,
        val navigationSource: String?
    )

    @JsonClass(generateAdapter = true)
    data class Opponent(
        val mode: OpponentMode,
        val userId: Int?,
        val sessionId: Int?,
        val name: String?,
        val imageUrl: String?,
        val botDifficultyLevel: BotLevel? = null,
        val botId: String? = null
    )

    @JsonClass(generateAdapter = true)
    data class Music(
        val mode: MusicType,
        val balance: AudioBalance,
        val stationId: Int?,
        val stationName: String?,
        val musicSource: String?
    )
}
