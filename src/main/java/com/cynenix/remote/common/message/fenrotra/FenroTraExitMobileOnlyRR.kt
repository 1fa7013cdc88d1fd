/*
 * Request message of type PARTNER_WORKOUT_EXIT_MOBILE_ONLY, keyed by the workout id and the
 * invited user's id rather than the host's, with buildPayload returning Unit.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraExitMobileOnlyRR(
    val workoutId: Int,
    val invitedUserId: Int,
) : BaseRequestMessage(
    type = RequestType.PARTNER_WORKOUT_EXIT_MOBILE_ONLY
) {
    override fun buildPayload() = Unit
}
