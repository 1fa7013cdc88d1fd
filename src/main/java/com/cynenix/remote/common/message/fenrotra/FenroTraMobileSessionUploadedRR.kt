package com.cynenix.remote.common.message.fenrotra

import app.remote4.RequestType
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage

/**
 *  Reports that session [sessionId] of user [userId] was uploaded from mobile
 */
@JsonClass(generateAdapter = true)
data class FenroTraMobileSessionUploadedRR(
    val userId: Int,
    val sessionId: Int,
    val isPunchTracking: Boolean,
) : BaseRequestMessage(RequestType.PARTNER_WORKOUT_SESSION_UPLOADED) {
    /**
     * All data for the report travels in userId, sessionId and isPunchTracking, so no extra
     * payload is built.
     */
    override fun buildPayload() = Unit
}
