/*
 * Describes a live workout playback command sent as a LIVE_WORKOUT_REQUEST message.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage
import remote.Screen
import app.workout.state2.PlaybackAction

@JsonClass(generateAdapter = true)
data class LiveWorkoutRemoteRequest(
    val command: PlaybackAction
) : BaseRequestMessage(
    type = RequestType.LIVE_WORKOUT_REQUEST
) {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the JSON
     * adapter.
     */
    val screens: List<Screen> = listOf(Screen.LIVE_WORKOUT, Screen.VIDEO_PLAYER, Screen.POST_WORKOUT)

    override fun buildPayload() {
        // no-op
    }
}
