package com.cynenix.remote.common.message.fenrotra

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

/**
 *  Revokes invitation of user by id: [invitedUserId] to Workout with id: [workoutId]
 */
@JsonClass(generateAdapter = true)
data class FenroTraRevokeInviteRR(
    val workoutId: Int,
    val invitedUserId: Int,
) : BaseRequestMessage(RequestType.PARTNER_WORKOUT_REVOKE_INVITE_REQUEST) {
    /**
     * Both ids are sent as plain fields, so the payload step does nothing.
     */
    override fun buildPayload() = Unit
}
