// Stand-in for the Feed.fm player SDK's audio player (the SDK is served by no registry, and its music service
// cannot be had here). The builder asks the music service at the address of the setting `feedfm.apiUrl` (the
// backend stand-in serves one, stubs/backend) for the placement's stations with the app's token and secret, and
// reports the player available with them, or unavailable when no address is set or the service refuses. The player
// plays no audio: it keeps its state, station and listeners and reports their changes. Only the members the app calls.
package fm.feed.android.playersdk

import android.content.Context
import android.util.Base64
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import fm.feed.android.playersdk.error.FeedFMError
import fm.feed.android.playersdk.models.Play
import fm.feed.android.playersdk.models.Station
import fm.feed.android.playersdk.models.webservice.PlacementResponse
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * Holds playback state, station and listeners in memory, and changes state only through moveTo,
 * which notifies state listeners just when the state actually differs. When an address is set, the
 * builder returns the player at once while the placement request runs on its own thread. There,
 * stationList and activeStation are filled before onPlayerAvailable, so availability callbacks
 * arrive off the calling thread. An error body from the service is parsed too, and its message
 * becomes the thrown FeedFMError, with the HTTP status used when the body gives no error.
 */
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

    /** Plays the active station; with no station there is nothing to play: the player reports it is out of music. */
    fun play() {
        if (activeStation == null) {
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

    /** A change of station is reported; choosing the active one again changes nothing. */
    fun setActiveStation(station: Station, withCrossfade: Boolean) {
        if (station.id == activeStation?.id) return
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

        /**
         * Asks the music service for the stations on a thread of its own and reports the player there: available with
         * the stations (the first one active), or unavailable when no service address is set or the request fails.
         */
        fun build(): FeedAudioPlayer? {
            val address = System.getProperty("feedfm.apiUrl").orEmpty()
            if (address.isEmpty()) {
                availabilityListener?.onPlayerUnavailable(IllegalStateException("Feed.fm service not available"))
                return null
            }
            val player = FeedAudioPlayer()
            thread(name = "feedfm-placement") {
                try {
                    val stations = placementStations(address)
                    player.stationList = stations
                    player.activeStation = stations.firstOrNull()
                    availabilityListener?.onPlayerAvailable(player)
                } catch (e: Exception) {
                    availabilityListener?.onPlayerUnavailable(e)
                }
            }
            return player
        }

        /** The placement's stations (GET {address}/placement, HTTP basic authentication with the token and secret). */
        private fun placementStations(address: String): List<Station> {
            val connection = URL("$address/placement").openConnection() as HttpURLConnection
            val credentials = Base64.encodeToString("$token:$secret".toByteArray(), Base64.NO_WRAP)
            connection.setRequestProperty("Authorization", "Basic $credentials")
            val body = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
            val response = InputStreamReader(body, Charsets.UTF_8).use { gson.fromJson(it, PlacementResponse::class.java) }
            if (!response.isSuccess) throw response.error ?: FeedFMError("HTTP ${connection.responseCode}")
            return response.stations.orEmpty()
        }
    }

    private companion object {
        /** The service's error object ({code, message, status}) as the SDK's error. */
        val gson = GsonBuilder().registerTypeAdapter(
            FeedFMError::class.java,
            JsonDeserializer { json, _, _ -> FeedFMError(json.asJsonObject.get("message")?.asString) },
        ).create()
    }
}
