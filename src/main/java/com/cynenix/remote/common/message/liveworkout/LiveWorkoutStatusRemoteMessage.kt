/*
 * Reports the current player status of a live workout to the remote side as a LIVE_WORKOUT_STATUS
 * message, with every field nullable.
 */
package com.cynenix.remote.common.message.liveworkout

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import app.workout.state2.BalanceMode
import app.workout.state2.PlayerStatus
import app.workout.state2.SegmentKind
import app.workout.state2.WarmupMode

/**
 * Only state lacks a default, so Kotlin callers must pass it explicitly, even when it is null;
 * every other field falls back to null when omitted.
 */
@JsonClass(generateAdapter = true)
data class LiveWorkoutStatusRemoteMessage(
        val state: PlayerStatus?,
        val title: String? = null,
        val isPlaying: Boolean? = null,
        val isEnded: Boolean? = null,
        val isClosed: Boolean? = null,
        val progress: String? = null,
        val skipState: SegmentKind? = null,
        val skipState2: WarmupMode? = null,
        val userId: Int? = null,
        val isTutorial: Boolean? = null,
        val volumeBalance: BalanceMode? = null,
        val workoutVideoUrl: String? = null
) : RemoteMessage(
        type = RequestType.LIVE_WORKOUT_STATUS
)
