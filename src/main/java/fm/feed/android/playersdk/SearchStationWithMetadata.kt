/*
 * Searches stations by metadata with no term, saves the response into the caller's reference, and
 * posts it to the listener on the main scope.
 */
package fm.feed.android.playersdk

import fm.feed.android.playersdk.error.FeedFMError
import fm.feed.android.playersdk.models.StationResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

internal suspend fun FeedAudioPlayer.searchStationWithMetadata(resp: Ref.ObjectRef<StationResponse>, metadata:Map<*,*>, pageNo: Int, resultsPerPage : Int, listener: StationSearchListener){

    try{
        resp.element = mSession.searchStation(null,metadata,pageNo,resultsPerPage)
        mainScope.launch {
            listener.onSearchCompleted(resp.element)
        }
    }catch (e: FeedFMError){
        mainScope.launch {
            listener.onError(e)
        }
    }
}
