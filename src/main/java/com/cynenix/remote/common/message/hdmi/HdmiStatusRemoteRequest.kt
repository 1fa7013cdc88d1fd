/*
 * Declares the HDMI status request, a BaseRequestMessage of type HDMI_STATUS_REQUEST with no
 * fields of its own.
 */
package com.cynenix.remote.common.message.hdmi

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
class HdmiStatusRemoteRequest : BaseRequestMessage(
	type = RequestType.HDMI_STATUS_REQUEST,
) {
	override fun buildPayload() = Unit
}
