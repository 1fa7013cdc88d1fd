/*
 * Reports an app update state as a BadgeType under the APP_UPDATE_STATE type; state is required.
 */
package com.cynenix.remote.common.message.ota.new_

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remotestate.BadgeType

@JsonClass(generateAdapter = true)
data class AppUpdateRemoteMessage(
    val state: BadgeType
) : RemoteMessage(
    type = RequestType.APP_UPDATE_STATE
)
