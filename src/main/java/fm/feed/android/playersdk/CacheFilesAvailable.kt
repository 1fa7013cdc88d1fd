/*
 * Caches queued files one per call: the head is removed and passed to the player, and on
 * completion the shortened list goes to the session listener; an empty list notifies, then drops,
 * the cache-prepared listener.
 */
package fm.feed.android.playersdk

import fm.feed.android.playersdk.models.CacheInfo
import java.util.concurrent.atomic.AtomicBoolean

fun FeedAudioPlayer.cacheFilesAvailable(cacheInfoList: MutableList<CacheInfo>, sessionListener: SessionEventListener){

    val isCacheSuccess = AtomicBoolean(false)

    if (cacheInfoList.isNotEmpty()){

        val currentFile = cacheInfoList[0]

        // Removes the head from the caller's own list, so three entries leave two for the next
        // round.
        cacheInfoList.removeAt(0)

        val otherFiles = cacheInfoList

        // Caches the remaining files one after another once this one is done
        val mCacheMediaListener = object : CacheMediaListener {
            override fun onCacheComplete() {
                isCacheSuccess.set(true)
                sessionListener.cacheFilesAvailable(otherFiles)
            }
        }
        try {
            mPlayer?.cacheMedia(currentFile.url, currentFile.cacheSize, mCacheMediaListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }// end if
    else {
        cachePreparedListener?.onCachePrepared(isCacheSuccess.get())
        // Cleared so that this listener is notified at most once.
        cachePreparedListener = null
    } // end else


}
