/*
 * Extends FeedFMResponse with a nullable AudioFile list, tagged "audio_files" like
 * PrepareCacheResponse.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.models.AudioFile

import qq.b_2

internal class SyncResponse : FeedFMResponse() {
    @b_2("audio_files")
    val audioFileList: List<AudioFile>? = null
}
