/*
 * Live workout status request with no properties of its own; its buildPayload does nothing.
 */
package com.cynenix.remote.common.message.liveworkout

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
class LiveWorkoutStatusRemoteRequest :
    BaseRequestMessage(RequestType.LIVE_WORKOUT_STATUS_REQUEST) {

    override fun buildPayload() {
    }

}
