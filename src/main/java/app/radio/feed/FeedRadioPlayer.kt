/*
 * Wraps an SDK audio player behind the app's RadioPlayer interface. startPlayer builds the player
 * and suspends until the availability callback answers, then attaches forwarder listeners that
 * call back into setState, updateSong, setStation and setAvailability. Each of these updates a
 * field and publishes the change twice: on stateFlow for collectors and through the event
 * dispatcher for the rest of the app. play and pause act on the player only once availability is
 * AVAILABLE; before that, play retries startup with the stored configuration. The chosen station
 * is saved to shared preferences and read back at construction.
 */
package app.radio.feed

import android.content.Context
import app.checks.ParamChecks
import app.events.EventDispatcher
import app.logging.BreadcrumbLogger
import app.playback.state.AvailabilityState
import app.playback.state.ContentInfo
import app.playback.state.PlaybackStateEvent2
import app.playback.state.PlayerEvent
import app.playback.state.PlayerState
import app.playback.state.RadioPlayer
import app.playback.state.RadioPlayerAppEvent
import app.playback.state.RadioPlayerConfiguration
import app.playback.state.Identifiable
import app.playback.state.SongEvent
import app.playback.state.StationEvent
import app.playback.state.StatusEvent
import app.stations.integerId
import fm.feed.android.playersdk.FeedAudioPlayer
import fm.feed.android.playersdk.State
import java.util.regex.Pattern
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class FeedRadioPlayer(
    val context: Context,
    val scope: CoroutineScope,
    val store: LastStationStore,
    val events: EventDispatcher,
    paramChecks: ParamChecks,
) : RadioPlayer {
    /**
     * Null until startPlayer succeeds; every use is null-safe, so player calls before then are
     * skipped.
     */
    @JvmField var player: FeedAudioPlayer? = null
    /**
     * Kept by startPlayer so play can retry startup with the same configuration.
     */
    var pendingConfig: RadioPlayerConfiguration? = null
    val logger = BreadcrumbLogger("RadioPlayerFeedFm")
    /**
     * With no replay, only current collectors see events, and tryEmit drops an event rather than
     * suspending once a collector lags more than 100 behind.
     */
    val stateFlow = MutableSharedFlow<PlayerEvent>(extraBufferCapacity = 100)
    /**
     * player is still null here, so state starts as NOT_INITIALIZED.
     */
    var state = player?.state?.let { Companion.toPlayerState(it) } ?: PlayerState.NOT_INITIALIZED
        // Written only through setState, which also emits the state event.
        private set
    var availability: AvailabilityState = AvailabilityState.UNKNOWN
        private set
    var currentSong: ContentInfo? = player?.currentPlay?.let { FeedSong(it) }
    /**
     * Read from the keys setStation writes; an id of -1 or a missing name means nothing was saved,
     * so a station persisted with a null id is not restored.
     */
    var lastStation: Identifiable? = run {
        val rawId = store.preferences.getInt("last_station_id_key", -1)
        val rawName = store.preferences.getString("last_station_name_key", null)

        if (rawId != -1 && rawName != null) {
            SavedStation(rawId, rawName)
        } else {
            null
        }
    }
    val crossfadeSeconds = 5.0

    init {
        @SuppressWarnings("ALL")
        var nonalphanumeric = Pattern.compile("[^A-Za-z0-9]")
    }


    override fun getStations(): List<Identifiable> {
        return player
            ?.stationList
            ?.map { FeedStation(it) }
            ?: emptyList()
    }

    @Synchronized
    override fun pause() {
        when (availability) {
            AvailabilityState.AVAILABLE -> if (player?.state != State.PAUSED) {
                try {
                    player?.pause()
                } catch (e: Throwable) {
                    logger.reportException(e)
                }
            }

            else -> Unit
        }
    }

    @Synchronized
    override fun play() {
        if (player?.state == State.PLAYING) {
            return
        }
        when (availability) {
            AvailabilityState.AVAILABLE -> try {
                player?.play()
            } catch (e: Throwable) {
                logger.reportException(e)
            }

            else -> pendingConfig?.let { scope.launch { startPlayer(it) } }
        }
    }

    /**
     * Unchanged states emit nothing, so repeated SDK callbacks give one event per real transition.
     */
    fun setState(state: PlayerState) {
        if (state == this.state) {
            return
        }
        this.state = state
        val stateEvent = PlaybackStateEvent2(state)
        stateFlow.tryEmit(stateEvent)
        events.dispatch(RadioPlayerAppEvent(stateEvent))
    }

    override fun setStation(it: Identifiable?) {

        if (it == null) {
            return
        }

        val lastState = state

        if (lastState == PlayerState.UNAVAILABLE || lastState == PlayerState.NOT_INITIALIZED) {
            logger.logMessage("Set station called with invalid state: $lastState")
            return
        }

        if (getStations().isEmpty()) {
            // Station list not loaded yet
        }

        // Matched by integer id against the SDK's own list, because setActiveStation needs the SDK
        // station object.
        val selectedStation = player?.stationList?.firstOrNull { station ->
            station.integerId == it.id
        }

        if (selectedStation == null) {
            logger.logMessage("couldn't find the new station $it")
            return
        }

        lastStation = it
        // A playing stream is stopped before the switch and restarted at the end; in other states
        // it is not started.
        if (lastState == PlayerState.PLAYING) {
            player?.stop()
        }
        logger.logMessage(it.describe())
        player?.setActiveStation(selectedStation, true)
        val stationUpdatedEvent = StationEvent(it)
        stateFlow.tryEmit(stationUpdatedEvent)
        events.dispatch(RadioPlayerAppEvent(stationUpdatedEvent))
        val newStation =
            selectedStation.getOption("name")?.let {
                it as?
                        String
            } ?: ""
        // An empty name still counts as saved, but a null id is stored as -1 and later reads back
        // as nothing saved.
        store.preferences
            .edit()
            .putString("last_station_name_key", newStation)
            .putInt("last_station_id_key", selectedStation.integerId ?: -1)
            .apply()

        if (lastState == PlayerState.PLAYING) {
            player?.play()
        }
    }

    /**
     * FeedSong equality covers track fields and station id, so repeated callbacks for the same
     * track log and emit nothing; null clears currentSong without an event.
     */
    fun updateSong(song: FeedSong?) {
        if (song == currentSong) {
            return
        }
        currentSong = song
        when (song) {
            null -> Unit
            else -> {
                logger.logMessage(
                    """
        title   : ${song.title?.let { song.formatLabel(it) }}
        artist  : ${song.summary?.let { song.formatLabel(it) }}
        album   : ${song.subtitle?.let { song.formatLabel(it) }}
        station : ${song.metadata?.describe() ?: "n/a"}
        """.trimIndent()
                )
                val songEvent = SongEvent(song)
                stateFlow.tryEmit(songEvent)
                events.dispatch(RadioPlayerAppEvent(event = songEvent))
            }
        }
    }

    /**
     * Unlike setState, this emits even when the value has not changed.
     */
    fun setAvailability(availability: AvailabilityState) {
        this.availability = availability
        val event = StatusEvent(status = availability)
        stateFlow.tryEmit(event)
        events.dispatch(RadioPlayerAppEvent(event = event))
    }

    companion object {
        fun toPlayerState(it: State) =
            when (it) {
                State.OFFLINE -> PlayerState.OFFLINE
                State.PAUSED -> PlayerState.PAUSED
                State.PLAYING -> PlayerState.PLAYING
                State.STALLED -> PlayerState.STALLED
                State.READY -> PlayerState.READY
                State.UNAVAILABLE -> PlayerState.UNAVAILABLE
                State.NOT_INITIALIZED -> PlayerState.NOT_INITIALIZED
                State.WAITING -> PlayerState.WAITING
            }
    }

    /**
     * Ignored while startup is in flight or done. Otherwise it suspends until
     * AvailabilityForwarder resumes it; an unavailable player arrives as an exception, is
     * reported, and leaves player null, so the setup below is skipped and availability stays
     * UNAVAILABLE for a later play to retry.
     */
    suspend fun startPlayer(config: RadioPlayerConfiguration) {
        when (availability) {
            AvailabilityState.AVAILABLE -> return
            AvailabilityState.INITIALIZING -> return
            else -> Unit
        }
        pendingConfig = config
        setAvailability(AvailabilityState.INITIALIZING)
        player =
            try {
                suspendCoroutine<FeedAudioPlayer> { continuation ->
                    FeedAudioPlayer.Builder(context, config.token, config.secret)
                        .setAvailabilityListener(AvailabilityForwarder(this, continuation))
                        .build()
                }
            } catch (e: Exception) {
                logger.reportException(e)
                null
            }

        player?.let { newPlayer ->
            newPlayer.setSecondsOfCrossfade(crossfadeSeconds.toFloat())
            setState(Companion.toPlayerState(newPlayer.state))
        }

        player?.addStationChangedListener(StationChangedForwarder(this))

        player?.addStateListener(StateChangedForwarder(this))

        player?.addMusicQueuedListener(MusicQueuedForwarder(this))
        player?.addPlayListener(PlayListenerAdapter(this))

        player?.addOutOfMusicListener(OutOfMusicHandler(this))
    }
}
