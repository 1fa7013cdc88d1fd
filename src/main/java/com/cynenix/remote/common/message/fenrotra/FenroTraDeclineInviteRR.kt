/*
 * Mirrors the accept request but with type PARTNER_WORKOUT_DECLINE_INVITE_REQUEST, carrying the
 * same workout and host user ids; its buildPayload override likewise returns Unit.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraDeclineInviteRR(
    val workoutId: Int,
    val hostUserId: Int,
) : BaseRequestMessage(
    type = RequestType.PARTNER_WORKOUT_DECLINE_INVITE_REQUEST
) {
    override fun buildPayload() = Unit
}
