/*
 * Request to start the video player, carrying a required workoutId and an optional collectionId,
 * videoUrl and navigationSource; buildPayload adds nothing.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class StartVideoPlayerRemoteRequest(
    val workoutId: Int,
    val collectionId: Int?,
    val videoUrl: String?,
    val navigationSource: String?,
) : BaseRequestMessage(RequestType.START_VIDEO_PLAYER) {
    override fun buildPayload() {
    }
}
