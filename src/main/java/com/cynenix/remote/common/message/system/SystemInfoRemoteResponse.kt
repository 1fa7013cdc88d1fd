/*
 * A response tagged SYSTEM_INFO_RESPONSE that describes a device. It has three required strings
 * (appVersion, systemVersion, serialNumber) and ten nullable numbers, MAC address strings and
 * flags. None has a default, so every value must be passed to the constructor.
 */
package com.cynenix.remote.common.message.system

import app.remote4.RequestType
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfoRemoteResponse(
    val appVersion: String,
    val systemVersion: String,
    val serialNumber: String,
    val localId: Int?,
    val freeMemory: Int?,
    val freeStorage: Int?,
    val temperature: Int?,
    val bluetoothMacAddress: String?,
    val wifiMacAddress: String?,
    val ethernetMacAddress: String?,
    val isDebugOverlayVisible: Boolean?,
    val isLedEnabled: Boolean?,
    val isOverscan: Boolean?
) :
    RemoteMessage(RequestType.SYSTEM_INFO_RESPONSE)
