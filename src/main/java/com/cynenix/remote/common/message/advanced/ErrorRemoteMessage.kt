/*
 * Error message of type ERROR with a numeric code and a text, both required when decoded.
 */
package com.cynenix.remote.common.message.advanced

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class ErrorRemoteMessage(val code: Int, val message: String) :
    RemoteMessage(RequestType.ERROR)
