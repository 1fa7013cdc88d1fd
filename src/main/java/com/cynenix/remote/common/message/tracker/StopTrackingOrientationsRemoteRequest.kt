/*
 * A request message with the type STOP_TRACKING_ORIENTATIONS that lists tracker addresses, each
 * with an integer orientation.
 */
package com.cynenix.remote.common.message.tracker

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@Keep
@JsonClass(generateAdapter = true)
data class StopTrackingOrientationsRemoteRequest(
    val trackerOrientations: List<TrackerOrientation>
) : BaseRequestMessage(RequestType.STOP_TRACKING_ORIENTATIONS) {

    override fun buildPayload() = Unit

    @JsonClass(generateAdapter = true)
    data class TrackerOrientation(
        val address: String,
        val orientation: Int
    )

}
