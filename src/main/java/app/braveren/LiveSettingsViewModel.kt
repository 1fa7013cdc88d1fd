/*
 * Holds the state of the live workout companion screen and relays the user's commands to the
 * console. All state starts from route params read out of the saved-state "params" entry, or from
 * the stored audio setting. Two RemoteMessageCollector instances then overwrite that state from
 * remoteClient.incomingMessages: kind 0 applies status updates and kind 1 records uploaded
 * sessions. Taps are sent to the console as LiveWorkoutRemoteRequest through sendRequest.
 * navigateToResults navigates at most once per instance, because it sets finished on its first
 * call.
 */
package app.braveren

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.console3.ConsoleService
import app.monitor.MusicSource
import app.remote3.RemoteClient
import app.session2.PendingSession
import app.sessiondetail.SessionDetailsDestination
import app.settings.store.AudioSettingsPrefs
import app.sync.SyncQueue
import app.sync.TrackerDisconnectCounter
import app.workout2.VolumeMode
import com.cynenix.android.R
import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutRemoteRequest
import com.cynenix.remote.common.message.liveworkout.LiveWorkoutStatusRemoteRequest
import com.cynenix.remote.common.message.liveworkout.StartVideoPlayerRemoteRequest
import java.net.URLDecoder
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.workout.state2.PlaybackAction as LiveWorkoutAction
import app.workout.state2.SegmentKind as SkipStep
import app.workout.state2.WarmupMode as WarmUpStep
import remote.message.BaseRequestMessage

/**
 * State + command plumbing for LiveSettingsScreen. Commands are forwarded to
 * the console; status updates pushed by the console are applied to the state.
 */
class LiveSettingsViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    settingStorage: DevToolsPrefs,
    val audioSettings: AudioSettingsPrefs,
    private val remoteClient: RemoteClient,
    val navigationManager: NavigationManager,
    @JvmField val consoleService: ConsoleService,
    private val trackerDisconnectCounter: TrackerDisconnectCounter,
) : ViewModel() {
    /**
     * Decoding mirrors LiveSettingsRoute.buildPath: URL-decode with UTF-8, then paramsCodec. Both
     * !! throw during construction if the entry is missing or the payload decodes to null.
     */
    val params: DalmeVioParams = LiveSettingsRoute.paramsCodec.decode(
        URLDecoder.decode(savedStateHandle.get<String>("params")!!, Charsets.UTF_8.name())
    )!!

    /** Workout title. Updated via RemoteMessage. */
    val titleState: MutableStateFlow<String> = MutableStateFlow(params.title ?: "")

    /** Workout subtitle. Updated via RemoteMessage. */
    val subtitleState: MutableStateFlow<String> = MutableStateFlow(params.progress ?: "")

    /** Music/trainer balance. Updated via RemoteMessage. */
    val audioModeState: MutableStateFlow<VolumeMode> = MutableStateFlow(audioSettings.liveAudioSetting)

    /** Music vs silent (AudioOn/Off). Updated via RemoteMessage. */
    val soundState: MutableStateFlow<Boolean> = MutableStateFlow(params.isPlaying ?: true)

    /** Intro/outro/tutorial skip; null → button hidden. Updated via RemoteMessage. */
    val introLabel: MutableStateFlow<String?> = MutableStateFlow(getSkipLabel(params.skipState))

    /**
     * Warm-up skip; null → button hidden. Updated via RemoteMessage.
     */
    val skipWarmupLabel: MutableStateFlow<String?> = MutableStateFlow(
        when (params.skipState2) {
            // Only WARMUP shows the warm-up button; every other value, including null, hides it.
            // RemoteMessageCollector repeats this mapping for pushed values.
            WarmUpStep.WARMUP -> application.getString(R.string.button_skip_warmup)
            else -> null
        }
    )

    /** Updated via RemoteMessage. */
    val completedFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Music source for the visualizer; null for console sessions. */
    val audioConfig: MusicSource? = audioSettings.musicSource.takeUnless { params.isConsoleDriven == true }

    /** Flips true when the exit is handled locally. */
    val exitRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Set by the first navigateToResults call, so later close or upload messages cannot navigate a
     * second time.
     */
    private var finished: Boolean = false
    /**
     * True only when dev tools are enabled, punch tracking is on and isMobileOnlyFenroTra is
     * false.
     */
    val showAudio: Boolean = settingStorage.isDevToolsEnabled() && params.isPunchTracking && !params.isMobileOnlyFenroTra
    val showAudioSettings: Boolean =
        settingStorage.isDevToolsEnabled() && params.isConsoleDriven != true && !params.isMobileOnlyFenroTra
    /**
     * A null isConsoleDriven counts as false here, so such sessions close locally through
     * exitRequested.
     */
    val isTrackerExit: Boolean = params.isConsoleDriven == true
    val returnImageRes: Int =
        if (params.require4Trackers) R.drawable.img_console_return_4_trackers else R.drawable.img_console_return_2_trackers
    val isReadOnly: Boolean = params.isMobileOnlyFenroTra
    /**
     * Filled by the kind-1 collector with every uploaded session, in arrival order;
     * navigateToResults reads it.
     */
    val sessionTrackers: ArrayList<PendingSession> = ArrayList()
    val consoleState = consoleService.isConnected

    init {
        // Starts the console's video player unless the params say it already runs.
        if (params.isConsoleDriven == true && params.isPlaying != true) {
            // GlobalScope rather than viewModelScope, so clearing the view model does not cancel
            // this start request.
            GlobalScope.launch {
                remoteClient.sendMessage(
                    StartVideoPlayerRemoteRequest(
                        params.workoutId,
                        params.collectionId,
                        params.workoutVideoUrl,
                        params.navigationSource,
                    )
                )
            }
        }
        // Each collector runs in its own coroutine and collects the flow separately; each ignores
        // message types it does not handle.
        viewModelScope.launch {
            remoteClient.incomingMessages.collect(RemoteMessageCollector(this@LiveSettingsViewModel, 0))
        }
        viewModelScope.launch {
            remoteClient.incomingMessages.collect(RemoteMessageCollector(this@LiveSettingsViewModel, 1))
        }
        // Asks the console for its status once on creation; status messages are applied by the
        // kind-0 collector.
        viewModelScope.launch {
            remoteClient.sendMessage(LiveWorkoutStatusRemoteRequest())
        }
    }

    /**
     * INTRO, OUTRO and TUTORIAL map to their button labels; any other value or null gives null,
     * which hides the button. The collector also uses this for pushed skipState values.
     */
    fun getSkipLabel(state: SkipStep?): String? {
        return when (state) {
            SkipStep.INTRO -> this.application.getString(R.string.button_skip_intro)
            SkipStep.OUTRO -> this.application.getString(R.string.button_skip_outro)
            SkipStep.TUTORIAL -> this.application.getString(R.string.button_skip_tutorial)
            else -> null
        }
    }

    /**
     * The cast throws ClassCastException if the injected counter is not a SyncQueue. Otherwise it
     * cancels that queue's pending disconnect and reconnect jobs when the view model is cleared.
     */
    override fun onCleared() {
        val counter = this.trackerDisconnectCounter as SyncQueue
        counter.disconnectJob?.cancel(null)
        counter.reconnectJob?.cancel(null)
    }

    /**
     * If a recorded session is punch-tracking, opens its details with the counter's currentBinding
     * and its joined isBindInFlight list, plus every recorded id; otherwise calls runOnMain(null).
     * Example: sessions (7, false) and (9, true) open details for 9 with stackIds ["7", "9"].
     */
    fun navigateToResults() {
        if (!this.finished) {
            this.finished = true
            val arrayList = this.sessionTrackers
            // firstOrNull picks the earliest recorded punch session when several exist.
            val punchSessionId = arrayList.firstOrNull { trackers -> trackers.isPunchTracking }?.sessionId
            if (punchSessionId != null) {
                this.navigationManager.navigate(SessionDetailsDestination.buildRoute(
                    sessionId = punchSessionId,
                    showRatingPrompt = true,
                    trackerDisconnectsCount = (this.trackerDisconnectCounter as SyncQueue).currentBinding,
                    firmwareVersions = (this.trackerDisconnectCounter as SyncQueue).isBindInFlight.joinToString(),
                    stackIds = arrayList.map { it.sessionId.toString() },
                ))
            } else {
                this.navigationManager.runOnMain(null)
            }
        }
    }

    /** X tap. Sends EXIT to the console for console sessions, otherwise signals the screen to close. */
    fun requestExit() {
        // For console sessions the screen stays open until a status with isClosed arrives; the
        // collector then calls navigateToResults.
        if (this.isTrackerExit) {
            this.sendRequest(LiveWorkoutRemoteRequest(LiveWorkoutAction.EXIT))
        } else {
            this.exitRequested.value = true
        }
    }

    /** AudioOn/Off tap. Updates the local state and forwards the choice to the console. */
    fun setAudioMode(mode: VolumeMode) {
        // Set before the async send so the UI changes at once. Unlike pushed balances, this is not
        // written to audioSettings.
        this.audioModeState.value = mode
        sendRequest(LiveWorkoutRemoteRequest(
            when (mode) {
                VolumeMode.MORE_MUSIC -> LiveWorkoutAction.MORE_MUSIC
                VolumeMode.MORE_TRAINER -> LiveWorkoutAction.MORE_TRAINER
                VolumeMode.BALANCED -> LiveWorkoutAction.BALANCED
            }
        ))
    }

    /** The screen's actions (LiveActionInvoker) send their requests to the console through this. */
    fun sendRemoteRequest(message: BaseRequestMessage) = sendRequest(message)

    /**
     * Fire-and-forget in viewModelScope: the caller gets no result, and pending sends are
     * cancelled when the view model is cleared.
     */
    private fun sendRequest(message: BaseRequestMessage) {
        viewModelScope.launch {
            remoteClient.sendMessage(message)
        }
    }
}
