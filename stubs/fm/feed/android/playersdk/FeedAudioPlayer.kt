// Stand-in for the Feed.fm player SDK's audio player (the SDK is served by no registry, and its music
// service cannot be had here). The builder reports the player unavailable, as the SDK does when it cannot
// reach the service; the player itself keeps its state, station and listeners. Only the members the app calls.
package fm.feed.android.playersdk

import android.content.Context
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station

class FeedAudioPlayer private constructor() {
    var state: State = State.READY
        private set
    var currentPlay: Play? = null
        private set
    var stationList: List<Station> = emptyList()
        private set
    var activeStation: Station? = null
        private set
    var secondsOfCrossfade = 0f
        private set
    private val stateListeners = mutableListOf<StateListener>()
    private val stationListeners = mutableListOf<StationChangedListener>()
    private val musicQueuedListeners = mutableListOf<MusicQueuedListener>()
    private val playListeners = mutableListOf<PlayListener>()
    private val outOfMusicListeners = mutableListOf<OutOfMusicListener>()

    /** With no music service there is nothing to play: the player reports it is out of music. */
    fun play() {
        if (currentPlay == null) {
            outOfMusicListeners.forEach { it.onOutOfMusic() }
            return
        }
        moveTo(State.PLAYING)
    }

    fun pause() {
        if (state == State.PLAYING) moveTo(State.PAUSED)
    }

    fun stop() {
        currentPlay = null
        moveTo(State.READY)
    }

    /** A song can be skipped only while one is loaded. */
    fun canSkip(): Boolean = currentPlay != null

    /** Skipping leaves nothing queued without the service, so the player reports it is out of music. */
    fun skip() {
        if (!canSkip()) return
        currentPlay = null
        outOfMusicListeners.forEach { it.onOutOfMusic() }
    }

    fun setActiveStation(station: Station, withCrossfade: Boolean) {
        activeStation = station
        stationListeners.forEach { it.onStationChanged(station) }
    }

    /** Makes the station the active one, if given, and reports the player prepared to play it. */
    fun prepareToPlay(station: Station?, listener: PrepareListener) {
        station?.let { activeStation = it }
        listener.onPrepared()
    }

    fun setSecondsOfCrossfade(seconds: Float) {
        secondsOfCrossfade = seconds
    }

    /** The music volume, 0 (silent) to 1. */
    var volume = 1f
        private set

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    fun addStateListener(listener: StateListener) { stateListeners += listener }
    fun addStationChangedListener(listener: StationChangedListener) { stationListeners += listener }
    fun addMusicQueuedListener(listener: MusicQueuedListener) { musicQueuedListeners += listener }
    fun addPlayListener(listener: PlayListener) { playListeners += listener }
    fun addOutOfMusicListener(listener: OutOfMusicListener) { outOfMusicListeners += listener }

    private fun moveTo(newState: State) {
        if (newState == state) return
        state = newState
        stateListeners.forEach { it.onStateChanged(newState) }
    }

    class Builder(val context: Context, val token: String, val secret: String) {
        private var availabilityListener: AvailabilityListener? = null

        fun setAvailabilityListener(listener: AvailabilityListener): Builder {
            availabilityListener = listener
            return this
        }

        /** The music service cannot be reached here, so the player is reported unavailable. */
        fun build(): FeedAudioPlayer? {
            availabilityListener?.onPlayerUnavailable(IllegalStateException("Feed.fm service not available"))
            return null
        }
    }
}
