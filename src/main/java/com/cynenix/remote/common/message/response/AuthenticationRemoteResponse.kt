/*
 * Authentication response tagged RequestType.AUTHENTICATION_RESPONSE, with a required success flag
 * and an error defaulting to null.
 */
package com.cynenix.remote.common.message.response

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class AuthenticationRemoteResponse(val success : Boolean, val error : String? = null) : RemoteMessage(RequestType.AUTHENTICATION_RESPONSE)
