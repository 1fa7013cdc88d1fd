/*
 * A PARTNER_WORKOUT_UPDATE_STACK request carrying a workout id, an invited user id and a complete
 * FenroTraStack. buildPayload is overridden with an empty body.
 */
package com.cynenix.remote.common.message.fenrotra

import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import remote.message.BaseRequestMessage

@JsonClass(generateAdapter = true)
data class FenroTraUpdateStackRR(
    val workoutId: Int,
    val invitedUserId: Int,
    val stack: FenroTraStack

) : BaseRequestMessage(RequestType.PARTNER_WORKOUT_UPDATE_STACK) {

    override fun buildPayload() {
    }
}
