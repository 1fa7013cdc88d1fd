/*
 * Holds two required flags, connected and hasInternet, and fixes the inherited type to
 * RequestType.ETHERNET_STATUS.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class EthernetStatusRemoteMessage(
    val connected: Boolean,
    val hasInternet: Boolean
) : RemoteMessage(type = RequestType.ETHERNET_STATUS)
