/*
 * Reports internet reachability, Ethernet and Wi-Fi connection states, and optional Wi-Fi SSID and
 * IPv4/IPv6 addresses, all of which default to null.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.ConnectionState

@JsonClass(generateAdapter = true)
data class NetworkStatusRemoteMessage(
    val hasInternet: Boolean,
    val ethernet: ConnectionState,
    val wifi: ConnectionState,
    val ssid: String? = null,

    val wifiIpV4: String? = null,
    val wifiIpV6: String? = null,
) : RemoteMessage(type = RequestType.NETWORK_STATUS)
