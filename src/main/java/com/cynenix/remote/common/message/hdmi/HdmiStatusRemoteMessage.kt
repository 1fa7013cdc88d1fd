/*
 * Describes HDMI status as a RemoteMessage of type HDMI_STATUS: whether a display is connected,
 * plus a screen width and height that default to null.
 */
package com.cynenix.remote.common.message.hdmi

import app.remote4.RequestType
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HdmiStatusRemoteMessage(
    val connected: Boolean,
    val screenWidth: Int? = null,
    val screenHeight: Int? = null,
) : RemoteMessage(
    type = RequestType.HDMI_STATUS,
)
