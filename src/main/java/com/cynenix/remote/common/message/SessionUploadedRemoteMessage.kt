/*
 * Records an uploaded session id and a punch-tracking flag, plus an optional workout-in-progress
 * flag that defaults to null.
 */
package com.cynenix.remote.common.message

import com.squareup.moshi.JsonClass
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class SessionUploadedRemoteMessage(
    val sessionId: Int,
    val isPunchTracking: Boolean,
    val isWorkoutInProgress: Boolean? = null
) : RemoteMessage(type = RequestType.SESSION_UPLOADED)
