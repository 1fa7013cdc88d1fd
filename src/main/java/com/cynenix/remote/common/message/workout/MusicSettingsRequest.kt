/*
 * Asks the remote side to change the music source during workout setup. It can carry an optional
 * station id and station name, both of which default to null.
 */
package com.cynenix.remote.common.message.workout

import com.squareup.moshi.JsonClass
import remote.message.BaseRequestMessage
import app.player2.MusicSourceType
import remote.Screen
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class MusicSettingsRequest(
    val mode: MusicSourceType,
    val stationId: Int? = null,
    val stationName: String? = null,
) : BaseRequestMessage(RequestType.WORKOUT_SETUP_MUSIC_SETTINGS) {
    override val messageTypes: List<Screen> = listOf(Screen.WORKOUT_SETUP)

    override fun buildPayload() {}
}
