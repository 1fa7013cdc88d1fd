/*
 * Asks the remote side to start the workout from the workout setup screen. It has no fields of its
 * own and builds no payload.
 */
package com.cynenix.remote.common.message.workout

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import remote.Screen
import app.remote4.RequestType

@Keep
@JsonClass(generateAdapter = true)
class StartWorkoutRequest : BaseRequestMessage(RequestType.WORKOUT_SETUP_START_WORKOUT) {
    override val messageTypes: List<Screen> = listOf(Screen.WORKOUT_SETUP)

    override fun buildPayload() {}
}
