/*
 * A punch-to-start status message whose four fields are all nullable and default to null, sent
 * under RequestType.PUNCH_TO_START_STATUS.
 */
package com.cynenix.remote.common.message.punchtostart

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.remote4.RequestType
import punch.PunchToStartType

@JsonClass(generateAdapter = true)
data class PunchToStartRemoteMessage(
    val isPlaying: Boolean? = null,
    val progress: String? = null,
    val step: PunchToStartType? = null,
    val userId: Int? = null,
): RemoteMessage(RequestType.PUNCH_TO_START_STATUS)
