package com.cynenix.remote.common.message.fenrotra

import es.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraExitMobileOnlyRR(
    val workoutId: Int,
    val invitedUserId: Int,
) : BaseRequestMessage(
    requestType = RequestType.PARTNER_WORKOUT_EXIT_MOBILE_ONLY
) {
    override fun buildPayload() = Unit
}
