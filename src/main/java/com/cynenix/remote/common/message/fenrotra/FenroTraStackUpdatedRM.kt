/*
 * A PARTNER_WORKOUT_STACK_UPDATED_NOTIFICATION message carrying a workout id, a host user id and a
 * full FenroTraStack.
 */
package com.cynenix.remote.common.message.fenrotra

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class FenroTraStackUpdatedRM(
    val workoutId: Int,
    val hostUserId: Int,
    val stack: FenroTraStack

) : RemoteMessage(RequestType.PARTNER_WORKOUT_STACK_UPDATED_NOTIFICATION)
