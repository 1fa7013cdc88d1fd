/*
 * Reports the current track's title, artist and album, any of which may be null, together with a
 * required playback state, as a MUSIC_STATUS message.
 */
package com.cynenix.remote.common.message.workout

import com.cynenix.remote.common.message.RemoteMessage
import com.squareup.moshi.JsonClass
import app.player2.PlaybackState
import app.remote4.RequestType

@JsonClass(generateAdapter = true)
data class MusicStatusRemoteMessage(
    @JvmField val title: String?,
    @JvmField val artist: String?,
    @JvmField val album: String?,
    val state: PlaybackState,
) : RemoteMessage(RequestType.MUSIC_STATUS)
