/*
 * Extends FeedFMResponse with a nullable CacheInfo list, tagged "audio_files" through b_2.
 */
package fm.feed.android.playersdk.models.webservice

import fm.feed.android.playersdk.models.CacheInfo

import qq.b_2

internal class PrepareCacheResponse : FeedFMResponse() {
    @b_2("audio_files")
    val cacheInfoList: List<CacheInfo>? = null
}
