/*
 * Remote request of type DEBUG_OVERLAY_REQUEST carrying one flag; data-class equality and copy
 * consider only that enable flag.
 */
package com.cynenix.remote.common.message.advanced

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class DebugOverlayRemoteRequest(val enable: Boolean) :
    BaseRequestMessage(RequestType.DEBUG_OVERLAY_REQUEST) {

    override fun buildPayload() {}
}
