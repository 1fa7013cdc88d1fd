/*
 * Same shape as the accepted notification, but typed PARTNER_WORKOUT_INVITE_DECLINED_NOTIFICATION,
 * carrying the workout id and the invited user id.
 */
package com.cynenix.remote.common.message.fenrotra

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraInviteDeclinedRM(
    val workoutId: Int,
    val invitedUserId: Int,
) : RemoteMessage(
    type = RequestType.PARTNER_WORKOUT_INVITE_DECLINED_NOTIFICATION
)
