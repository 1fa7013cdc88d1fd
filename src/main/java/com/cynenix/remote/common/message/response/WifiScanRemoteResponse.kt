/*
 * Wi-Fi scan response tagged RequestType.WIFI_SCAN_RESPONSE, carrying a success flag and a
 * nullable list of WifiNetwork results with no default.
 */
package com.cynenix.remote.common.message.response

import com.cynenix.base.model.network.WifiNetwork
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class WifiScanRemoteResponse(val success: Boolean, val results: List<WifiNetwork>?) : RemoteMessage(RequestType.WIFI_SCAN_RESPONSE)
