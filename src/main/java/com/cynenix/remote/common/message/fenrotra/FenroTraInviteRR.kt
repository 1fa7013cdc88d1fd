package com.cynenix.remote.common.message.fenrotra

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

/**
 *  Invites another user by id: [invitedUserId] to (join) Workout with id: [workoutId]
 */
@JsonClass(generateAdapter = true)
data class FenroTraInviteRR(
    val workoutId: Int,
    val invitedUserId: Int,
    val stack: FenroTraStack,
) : BaseRequestMessage(RequestType.PARTNER_WORKOUT_INVITE_REQUEST) {
    /**
     * The payload is carried by the serialized data class fields themselves, so nothing extra is
     * built here.
     */
    override fun buildPayload() = Unit
}
