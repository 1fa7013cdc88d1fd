/*
 * Holds one strike report from a tracker as a message of type STRIKE, which
 * StrikeRemoteMessageJsonAdapter reads from and writes to JSON.
 */
package com.cynenix.remote.common.message.tracker

import app.remote4.RequestType
import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StrikeRemoteMessage(
    val trackerId: String,
    val orientation: Short,
    val position: Int,
    val output: Double,
    val speed: Double,
    val strikeType: Int,
    val timestamp: Double
) : RemoteMessage(RequestType.STRIKE)
