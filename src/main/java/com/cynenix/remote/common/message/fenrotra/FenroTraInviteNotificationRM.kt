package com.cynenix.remote.common.message.fenrotra

import com.cynenix.remote.common.message.RemoteMessage
import es.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraInviteNotificationRM(
    val workoutId: Int,
    val hostUserId: Int,
    val stack: FenroTraStack,
) : RemoteMessage(
    requestType = RequestType.PARTNER_WORKOUT_INVITE_NOTIFICATION
)
