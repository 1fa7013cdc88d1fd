/*
 * A PARTNER_WORKOUT_START_MOBILE_ONLY request carrying a workout id and an invited user id. Its
 * adapter also reads and writes the inherited requestId.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class FenroTraStartMobileOnlyRR(
    val workoutId: Int,
    val invitedUserId: Int,

) : BaseRequestMessage(RequestType.PARTNER_WORKOUT_START_MOBILE_ONLY) {

    override fun buildPayload() {
    }
}
