/*
 * Remote request of type LED_SET_MODE_REQUEST carrying a LightEffect mode; data-class equality and
 * copy consider only the mode.
 */
package com.cynenix.remote.common.message.advanced

import com.squareup.moshi.JsonClass
import lights.LightEffect
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class LedSetModeRemoteRequest(
    val mode: LightEffect,

    ) : BaseRequestMessage(RequestType.LED_SET_MODE_REQUEST) {

    override fun buildPayload() {}
}
