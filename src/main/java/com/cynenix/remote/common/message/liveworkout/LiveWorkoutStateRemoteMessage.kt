/*
 * Carries a snapshot of a live workout session as a remote message tagged LIVE_WORKOUT_STATE, with
 * every field required and non-null.
 */
package com.cynenix.remote.common.message.liveworkout

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import app.workout.state2.ContentType2
import app.workout.state2.FocusMode
import app.workout.state2.ScriptSegment
import app.workout.state2.SessionState

@JsonClass(generateAdapter = true)
data class LiveWorkoutStateRemoteMessage(
        @Json(name = "user_identifier") val userIdentifier: Int,
        @Json(name = "content_type") val contentType: ContentType2,
        @Json(name = "total_duration") val totalDuration: Float,
        @Json(name = "status") val status: SessionState,
        @Json(name = "content_identifier") val contentIdentifier: Int,
        @Json(name = "buttons") val buttons: List<ScriptSegment>,
        @Json(name = "volume") val volume: FocusMode,
        @Json(name = "stack_ids") val stackIds: List<Int>
) : RemoteMessage(
        type = RequestType.LIVE_WORKOUT_STATE
)
