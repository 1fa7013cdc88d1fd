package com.cynenix.remote.common.message.fenrotra

import com.cynenix.remote.common.message.RemoteMessage
import es.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraInviteDeclinedRM(
    val workoutId: Int,
    val invitedUserId: Int,
) : RemoteMessage(
    requestType = RequestType.PARTNER_WORKOUT_INVITE_DECLINED_NOTIFICATION
)
