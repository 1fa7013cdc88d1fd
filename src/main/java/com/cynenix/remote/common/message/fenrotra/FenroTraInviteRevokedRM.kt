package com.cynenix.remote.common.message.fenrotra

import com.cynenix.remote.common.message.RemoteMessage
import app.remote4.RequestType
import com.squareup.moshi.JsonClass

/**
 *  Host of workout with id: [workoutId] revoked partner invite
 */
@JsonClass(generateAdapter = true)
data class FenroTraInviteRevokedRM(
    val workoutId: Int,
    val hostUserId: Int,
) : RemoteMessage(RequestType.PARTNER_WORKOUT_INVITE_REVOKED_NOTIFICATION)
