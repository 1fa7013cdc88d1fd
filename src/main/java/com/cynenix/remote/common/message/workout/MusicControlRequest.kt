/*
 * Asks the remote side to apply a playback command during workout setup. The message is tagged
 * with the WORKOUT_SETUP screen and builds no extra payload.
 */
package com.cynenix.remote.common.message.workout

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.player2.PlaybackAction
import remote.Screen
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class MusicControlRequest(
    val command: PlaybackAction,
) : BaseRequestMessage(RequestType.WORKOUT_SETUP_MUSIC_CONTROL) {
    override val messageTypes: List<Screen> = listOf(Screen.WORKOUT_SETUP)

    override fun buildPayload() {}
}
