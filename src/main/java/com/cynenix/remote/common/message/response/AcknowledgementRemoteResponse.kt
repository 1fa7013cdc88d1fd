/*
 * Acknowledgement message tagged RequestType.ACKNOWLEDGEMENT, with a required requestId and an
 * error defaulting to null.
 */
package com.cynenix.remote.common.message.response

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class AcknowledgementRemoteResponse(val requestId: String, val error : String? = null) : RemoteMessage(RequestType.ACKNOWLEDGEMENT)
