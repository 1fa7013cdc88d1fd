/*
 * A request message with the type SET_TRACKER_MODE that sets a TrackerMode on the listed trackers.
 * trackerIds may be null, but mode may not.
 */
package com.cynenix.remote.common.message.tracker

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType
import tracker.TrackerMode

@JsonClass(generateAdapter = true)
data class SetTrackersModeRemoteRequest(
    val trackerIds: List<String>?,
    val mode: TrackerMode
): BaseRequestMessage(RequestType.SET_TRACKER_MODE) {

    override fun buildPayload() = Unit

}
