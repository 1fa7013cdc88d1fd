/*
 * A remote message tagged WIFI_SETUP_RESPONSE with a required success flag and four optional
 * fields (ssid, hasInternet, error, errorCode) that default to null, so a sender may leave them
 * out.
 */
package com.cynenix.remote.common.message.response

import app.model.status.AuthError
import app.remote4.RequestType
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WifiSetupRemoteResponse(
    val success: Boolean,
    val ssid: String? = null,
    val hasInternet: Boolean? = null,
    val error: AuthError? = null,
    val errorCode: Int? = null
) : RemoteMessage(RequestType.WIFI_SETUP_RESPONSE)
