package app.music.ui

import analytics.AnalyticsTracker
import analytics.NativeNavigationAnalyticsEvent
import android.app.Application
import android.content.pm.PackageManager
import app.settings.store.AudioSettingsPrefs
import com.cynenix.android.R
import com.cynenix.remote.common.message.workout.MusicSettingsRequest
import workout.prefs.WorkoutTypePrefs
import config.AppConfig
import app.environment.EnvironmentProvider
import app.compose.ExpandableItem
import app.radio.feed.FeedRadioPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import util.SystemUtil
import app.player2.MusicSourceType
import app.callbacks2.DispatchingLambda
import options.PlayerKind
import radio.MusicSource
import app.playback.state.PlayerState
import app.playback.state.RadioPlayer
import app.remote3.RemoteClient
import remote.message.BaseRequestMessage
import scopes.ScopeHolder
import androidx.compose.material.BottomSheetValue
import flow.StateCell

class MusicSettingsViewModel(
    private val application: Application,
    val preferences: AppConfig,
    val radioPlayer: RadioPlayer,
    val audioSettingStorage: AudioSettingsPrefs,
    private val scope: ScopeHolder,
    private val remoteClient: RemoteClient,
    private val analytics: AnalyticsTracker,
    val environmentProvider: EnvironmentProvider,
    private val companionStorage: WorkoutTypePrefs,
    val hasMusicApp: Boolean,
    private val musicAppSettings: (MusicApp) -> Unit,
    val musicSettingsCallback: () -> Unit,
) : ExpandableItem {

    /**
     * Declared first because title, icon and musicAppSelected read _musicSource.value in their
     * initializers, and Kotlin runs property initializers in source order.
     */
    private val _musicSource = MutableStateFlow(audioSettingStorage.musicSource)
    val musicSource: StateFlow<MusicSource>
        get() = _musicSource

    override fun getId(): Any = PlayerKind.MUSIC

    override fun holder() = preferences

    val title = MutableStateFlow(resolveTitle())

    val icon = MutableStateFlow(getIconRes())

    /**
     * Whether the saved source is the music app and a music app is available
     */
    val musicAppSelected = MutableStateFlow(_musicSource.value == MusicSource.MUSIC_APP && hasMusicApp)

    /**
     * radioPlayer must be a FeedRadioPlayer; each of these casts throws ClassCastException
     * otherwise.
     */
    val musicSourceState = MutableStateFlow((radioPlayer as FeedRadioPlayer).currentSong)

    /**
     * Station for the radio selection
     */
    val stationState = MutableStateFlow((radioPlayer as FeedRadioPlayer).lastStation)

    val playingState = MutableStateFlow((radioPlayer as FeedRadioPlayer).state == PlayerState.PLAYING)

    /**
     * Whether the FeedFM disclaimer dialog is shown
     */
    val showFeedFmDisclaimer = MutableStateFlow(false)

    /** The source as the selection's callbacks change it. */
    val sourceState: MutableStateFlow<MusicSource>
        get() = _musicSource

    /** The chosen station's place in the radio's list, as the selection's callbacks keep it. */
    val stationIndex = MutableStateFlow(-1)

    // The states above and the work on them under the names the player buttons and event collectors
    // (PlayerControlAction, PlaybackEventCollector) read them by.
    /** On the TV console the console plays the music: the buttons send it their commands and it reports its status. */
    @JvmField val isRemote: Boolean = hasMusicApp
    @JvmField val musicPlayer: RadioPlayer = radioPlayer
    @JvmField val isPlaying = StateCell(playingState)
    @JvmField val currentTrack = StateCell(musicSourceState)
    @JvmField val currentStation = StateCell(stationState)
    @JvmField val selection = StateCell(stationIndex)
    /** The radio's info button shows the radio's disclaimer. */
    @JvmField val dialogVisible = StateCell(showFeedFmDisclaimer)
    @JvmField val closeAction: () -> Unit = { finish() }

    fun computeSelection() = currentIndex()

    fun sendRequest(request: BaseRequestMessage) = sendSettings(request)

    /** Done with the music: its sheet closes. */
    fun finish() {
        preferences.sheetState.value = BottomSheetValue.Collapsed
    }

    /** A music app chosen in the selection goes to the live workout's music app setting. */
    fun onMusicAppSelected(app: MusicApp) {
        musicAppSettings(app)
    }

    /**
     * Sources that need an app are left out when that app is not installed
     */
    val availableSources: ArrayList<BadgeType> = run {
        val sources = ArrayList<BadgeType>()
        for (source in BadgeType.values()) {
            if (source.needsInstalledApp) {
                val packageName = source.packageName
                // Any exception from the lookup, not only a missing package, drops the source from
                // the list; the rest keep BadgeType declaration order.
                try {
                    application.packageManager.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                } catch (e: Exception) {
                    app.logging.BreadcrumbLogger.logMessage("$packageName is not installed")
                    continue
                }
            }
            sources.add(source)
        }
        sources
    }

    val isEnabled = true

    fun getIconRes(): Int {
        return when (_musicSource.value) {
            MusicSource.NO_MUSIC -> R.drawable.ic_no_music
            MusicSource.MUSIC_APP -> R.drawable.ic_music
            MusicSource.CYNENIX_RADIO -> R.drawable.ic_feed_fm
        }
    }

    fun resolveTitle(): String {
        return when (_musicSource.value) {
            MusicSource.NO_MUSIC -> application.getString(R.string.title_music_selection_no_music)
            MusicSource.MUSIC_APP -> application.getString(R.string.label_workout_setup_play_my_music)
            MusicSource.CYNENIX_RADIO -> {
                val radioTitle = application.getString(R.string.label_feedfm)
                val lastStation = (radioPlayer as FeedRadioPlayer).lastStation
                // This return exits resolveTitle directly; with a saved station the title is two
                // lines, eg. the radio label then the station name.
                return if (lastStation != null) "$radioTitle\n${lastStation.name}" else radioTitle
            }
        }
    }

    override fun expand() {
        // only done once, the first time the settings are expanded with a music app available
        if (hasMusicApp) {
            // The flag is saved in the same call, so this branch runs on the first expand with a
            // music app only; later expands skip it.
            if (companionStorage.preferences.getBoolean("KEY_WAS_MUSIC_APP_HINT_SHOWN", false).not()) {
                scope.launch {
                    hideAfterDelay()
                }
                companionStorage.preferences.edit().putBoolean("KEY_WAS_MUSIC_APP_HINT_SHOWN", true).apply()
            }
        }

        analytics.track(
            NativeNavigationAnalyticsEvent(
                "musicSelection", -1,
            )
        )
        super.expand()
    }

    fun sendSettings(register: BaseRequestMessage) {
        scope.launch {
            remoteClient.send(register)
        }
    }

    /**
     * init comes after every property, so all flows above are set before startup and collectStates
     * can touch them.
     */
    init {
        scope.launch {
            startup()
        }

        // collect all the flows that we are only interested in using LOCALLY in the musicsettings vm
        // like the state of the feedfm player
        scope.launch {
            collectStates()
        }

        // Only NO_MUSIC is reported at creation; the radio source is sent by startup, and only
        // when a music app is present.
        if (_musicSource.value == MusicSource.NO_MUSIC) {
            sendSettings(
                MusicSettingsRequest(
                    mode = MusicSourceType.NO_MUSIC,
                )
            )
        }

        scope.launch {
            remoteClient.register(this@MusicSettingsViewModel)
        }
    }

    // On the TV console, the console's music status gives the play state and the track.
    init {
        if (isRemote) {
            scope.launch {
                remoteClient.incomingMessages.collect(PlaybackEventCollector(this@MusicSettingsViewModel, 1))
            }
        }
    }
}
