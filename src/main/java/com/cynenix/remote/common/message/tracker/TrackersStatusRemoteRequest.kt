/*
 * Asks for the current tracker status as a TRACKERS_STATUS_REQUEST message whose payload-building
 * step adds nothing.
 */
package com.cynenix.remote.common.message.tracker

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
class TrackersStatusRemoteRequest : BaseRequestMessage(RequestType.TRACKERS_STATUS_REQUEST) {
    public override fun buildPayload() {}
}
