/*
 * A PARTNER_WORKOUT_STARTED_NOTIFICATION message with a workout id, a host user id and an optional
 * isMobileOnly flag that defaults to null.
 */
package com.cynenix.remote.common.message.fenrotra

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraStartedRM(
    val workoutId: Int,
    val hostUserId: Int,
    val isMobileOnly: Boolean? = null

) : RemoteMessage(RequestType.PARTNER_WORKOUT_STARTED_NOTIFICATION)
