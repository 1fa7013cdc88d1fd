// Stand-in for the Feed.fm player SDK's listener interfaces (the SDK is served by no registry). Only the
// callbacks the app implements.
package fm.feed.android.playersdk

import fm.feed.android.playersdk.error.FeedFMError
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station

interface AvailabilityListener {
    fun onPlayerAvailable(player: FeedAudioPlayer)
    fun onPlayerUnavailable(e: Exception)
}

interface StateListener {
    fun onStateChanged(state: State)
}

interface StationChangedListener {
    fun onStationChanged(station: Station)
}

interface MusicQueuedListener {
    fun onMusicQueued()
    fun onError(error: FeedFMError)
}

interface PlayListener {
    fun onSkipStatusChanged(skipAllowed: Boolean)
    fun onPlayerError(error: FeedFMError)
    fun onPlayStarted(play: Play?)
    fun onProgressUpdate(play: Play, elapsed: Float, remaining: Float)
}

interface OutOfMusicListener {
    fun onOutOfMusic()
}

interface PrepareListener {
    fun onPrepared()
}
