/*
 * Drives the pre-workout setup screen: it decodes the navigation params, builds the tracker,
 * heart-rate, music, opponent and workout-stack helpers around one shared bottom-sheet holder, and
 * exposes dialog flags and derived state to the screen. Init coroutines turn remote-client,
 * tracker, heart-rate and event-bus events into those flags and into flows shared with the
 * helpers. Start branches on the selected hardware. The tracker path runs Bluetooth, paywall,
 * connect-prompt and battery gates across repeated clicks. Console phone launches locally without
 * trackers, console TV sends a start request to the console and opens a companion screen, and
 * anything else launches directly, possibly after a promo workout. Cancel leaves the screen and
 * can decline or revoke partner invites through remote requests that go out only while the console
 * check is ready.
 */
package app.dialogs

import xml.serial.ConsoleBluetoothSetup
import a6.ExpandableHolder
import dialog.PromptVisibility
import android.app.Application
import android.content.Context
import android.os.BatteryManager
import androidx.compose.material.BottomSheetValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.session.WorkoutInfo
import app.ble.callbacks.BleTracker
import app.ble.callbacks.TrackerManager
import com.cynenix.android.R
import com.cynenix.android.screen.livesettings.DalmeVioParams
import com.cynenix.android.screen.talberex.TalbeRexParams
import com.cynenix.android.screen.talberex.vsmode.partnerautodetect.PartnerDetectedBottomSheetParams
import com.cynenix.remote.common.message.fenrotra.FenroTraDeclineInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraRevokeInviteRR
import com.cynenix.remote.common.message.fenrotra.FenroTraStartMobileOnlyRR
import com.cynenix.remote.common.message.request.AudioBalance
import com.cynenix.remote.common.message.request.BotLevel
import com.cynenix.remote.common.message.request.MusicType
import com.cynenix.remote.common.message.request.OpponentMode
import com.cynenix.remote.common.message.request.StartWorkoutRemoteRequest
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.heartrate.HeartRateSetup
import app.playback.state.MusicSource
import app.playback.state.RadioPlayer
import app.federation.FederationSessionService
import app.music.ui.MusicApp
import app.music.ui.MusicSettingsViewModel
import app.music.ui.send
import fn.TrackerBatteryState
import app.levels.ResourceIdTable
import app.radio.feed.RadioPlayerImpl
import gr.TrackerSetupViewModel
import app.util2.labelRes
import app.console.setup.HardwareType
import app.fenritor.StackedWorkout
import app.fenritor.WorkoutStackState
import app.fenritor.WorkoutStackViewModel
import app.remote3.RemoteClient
import java.net.URLDecoder
import java.net.URLEncoder
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import app.filter.NavigationManager
import talberex.OpponentController
import talberex.OpponentControllerImpl
import talberex.OpponentType
import talberex.avatarUrl
import talberex.name
import app.adapters2.WorkoutService
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import android.net.ConnectivityManager
import app.compose.ExpandableItem
import app.sections.WorkoutSection
import kotlinx.coroutines.launch
import app.injection2.AccountSessionManager
import app.injection2.ConsoleConnectionRepository
import app.injection2.Singleton
import app.braveren.CompanionDestination
import app.devtools.DevToolsPrefs
import app.console3.DefaultConsoleService
import app.network.bandwidth.ConsoleService
import app.partner.BottomSheetParamsCodec
import app.environment.EnvironmentProvider
import workout.prefs.WorkoutTypePrefs
import app.settings.store.AudioSettingsPrefs
import app.ui.helpers.LiveWorkoutStore
import state.ActiveWorkoutHolder
import app.profile5.UserProfileRepository
import app.network3.BluetoothChecker
import app.sync.ConsoleStatusChecker
import app.sync.SyncQueue
import remote.message.RemoteRequest
import app.events.EventDispatcher
import analytics.AnalyticsTracker
import analytics.ScreenViewEvent
import app.workout2.BotDifficulty
import app.workout2.LiveWorkoutParams
import app.workout2.LiveWorkoutWorkout
import app.workout2.Opponent
import app.workout2.WorkoutDiscipline
import app.workout2.VolumeMode
import app.heartrate2.HrmManager
import app.flags.FeatureFlag as Feature
import app.flags.FeatureFlags
import dalmevio.TrackedCompanionDestination
import app.console6.OtaState
import app.console6.OtaStep

/**
 * Construction order matters: Kotlin runs property initializers and init blocks top to bottom. So
 * params is decoded before every field derived from it, and each helper exists before the init
 * blocks that collect its flows.
 */
class LiveWorkoutViewModel(
    private val application: Application,
    private val navigationManager: NavigationManager,
    private val radioPlayer: RadioPlayer,
    private val remoteClient: RemoteClient,
    private val consoleService: ConsoleService,
    private val essentialsProvider: AccountSessionManager,
    trackerManager: TrackerManager,
    savedStateHandle: SavedStateHandle,
    private val audioSettingStorage: AudioSettingsPrefs,
    private val analytics: AnalyticsTracker,
    private val gen2Util: ConsoleStatusChecker,
    environmentProvider: EnvironmentProvider,
    private val trackerDisconnectCounter: SyncQueue,
    private val featureManager: FeatureFlags,
    private val promoProvider: ResourceIdTable,
    private val userRepository: UserProfileRepository,
    private val eventBus: EventDispatcher,
    private val subscriptionRepository: ConsoleConnectionRepository,
    sessionService: FederationSessionService,
    workoutsService: WorkoutService,
    appSettingStorage: DevToolsPrefs,
    bluetoothPermissions: PermissionChecker,
    bluetooth: BluetoothStateManager,
    hrmManager: HrmManager,
    features: Singleton,
    companionStorage: WorkoutTypePrefs,
) : AndroidViewModel(application), TalbeRexActions {

    /**
     * Only the console-phone start path sets this; once it is true, onLeaveScreen leaves the radio
     * preview running.
     */
    var isWorkoutLaunched: Boolean = false
    /**
     * Filled asynchronously by the first init block and null until getWorkoutInfo returns.
     * Meanwhile the partner-detected check does nothing and startLiveWorkout records 0 rounds.
     */
    var workoutDetails: WorkoutInfo? = null
    /**
     * Set by the music-settings callback; musicSourceName reports its appName, or a fixed fallback
     * label while it is null.
     */
    var musicApp: MusicApp? = null
    /**
     * Reads the URL-encoded "params" entry, URL-decodes it, then parses it with the codec. A
     * missing entry or a null parse result throws at !!, so the view model cannot be built without
     * it.
     */
    private val params: TalbeRexParams = run {
        val args = savedStateHandle.get<String>("params")!!
        val decodedArgs = URLDecoder.decode(args, Charsets.UTF_8.name())
        (TalbeRexParamsCodec.serializer.decode(decodedArgs) as TalbeRexParams?)!!
    }
    private val workoutId = params.workoutId
    private val stackedWorkoutIds = params.allWorkoutIds
    /**
     * Passed to the opponent controller, and for invited sessions used as the invite that
     * onCancelClick declines.
     */
    private val inviteId: Int? = params.opponentUserId
    private val collectionId: Int? = params.collectionId
    private val duration = params.duration
    /**
     * The punch-tracking flag from params; it gates the tracker connect prompt and the tracker
     * battery check in onStartClick.
     */
    private val isGuided = params.isPunchTracking
    private val isViewModeEnabled = params.isViewMode
    /**
     * A null hardware type falls into the last branch of onStartClick.
     */
    private val hardwareType = params.selectedHardware

    /**
     * Dialog flags are returned to the screen as mutable flows, so the screen can clear them as
     * well as read them.
     */
    private val showExitDialog = MutableStateFlow(false)
    private val showBluetoothDialog = MutableStateFlow(false)
    private val showTrackerDisconnectDialog = MutableStateFlow(false)
    private val showHeartRateDisconnectDialog = MutableStateFlow(false)
    private val showPartnerDialog = MutableStateFlow(false)
    /**
     * Read once here, so isGen2Enabled() keeps reporting this value, while sendRemoteRequest asks
     * gen2Util again on every send.
     */
    private val isGen2Enabled = gen2Util.isReady()
    private val isInvitedSession = params.isPartnerView
    /**
     * Starts as the opponent id for invited sessions and null otherwise; partnerInviteAccepted
     * replaces it. onCancelClick revokes whatever id it holds when the opponent is a partner. The
     * stack view model shares this same flow.
     */
    private val revocableInviteId = MutableStateFlow<Int?>(if (isInvitedSession) params.opponentUserId else null)
    /**
     * The opponent controller and the stack view model share this flow, so the fenriTorUpdates
     * collector in init updates all three at once.
     */
    private val fenriTor = MutableStateFlow(params.fenroTraStack)
    /**
     * Also serves as the once-only guard for the partner-detected sheet. It starts true for
     * invited sessions, so the sheet never opens there, and showPartnerDetectedIfNeeded sets it
     * after navigating.
     */
    var musicStarted = isInvitedSession
    private val partnerDetectedShown = MutableStateFlow(false)
    /**
     * Every setup helper shares this holder: its content says which sheet fills the bottom sheet,
     * and its sheetState says whether the sheet is open.
     */
    private val bottomSheetHolder = ExpandableHolder()
    /**
     * Its callback stops the radio preview.
     */
    private val controlsHolder = ExpandableHolder { (radioPlayer as RadioPlayerImpl).stopPreview() }
    /**
     * True only for punch-tracking workouts on classic trackers.
     */
    private val isCompanionEnabled = isGuided && hardwareType == HardwareType.CLASSIC_TRACKERS
    /**
     * Its callback switches the shared sheet to the tracker setup.
     */
    private val trackerPanel = ExpandableHolder { bottomSheetHolder.content.value = SetupSheet.TRACKERS }
    private val opponentPickerExpanded = MutableStateFlow(false)
    private val botPickerExpanded = MutableStateFlow(false)
    /**
     * Whole years between the profile's birth date and today, computed once from the profile value
     * held at construction. It is null when there is no profile or birth date, and the
     * refreshProfile call in init does not change it. Example: a birth date 30 years and 11 months
     * ago gives 30.
     */
    private val userAge: Int? = userRepository.profile.value?.birthDate?.let {
        ChronoUnit.YEARS.between(it, LocalDate.now()).toInt()
    }

    /**
     * Built before the init block that collects its disconnectEvents; it shares the sheet holder
     * and the tracker panel with this class.
     */
    private val trackerSetup = TrackerSetupViewModel(
        application,
        bottomSheetHolder,
        userRepository,
        trackerManager,
        navigationManager,
        viewModelScope,
        features,
        trackerPanel,
        analytics,
    )

    init {
        // The created instance is not kept; it works through the shared sheet holder and
        // viewModelScope.
        ConsoleBluetoothSetup(application, bottomSheetHolder, bluetooth, bluetoothPermissions, consoleService, viewModelScope)
    }

    /**
     * The trailing callback switches the shared sheet to the heart-rate setup.
     */
    private val heartRateSetup = HeartRateSetup(
        application,
        bottomSheetHolder,
        viewModelScope,
        bluetoothPermissions,
        userRepository,
        navigationManager,
        bluetooth,
        hrmManager,
        analytics,
    ) { bottomSheetHolder.content.value = SetupSheet.HEART_RATE }

    /**
     * The trailing boolean arguments are computed in this order: kick tracking (console hardware
     * plus the KickTracking flag), console hardware, invited session, no hardware, and punch
     * tracking. The connected users are a snapshot of the console's list at construction.
     */
    private val opponentController = OpponentControllerImpl(
        application,
        viewModelScope,
        navigationManager,
        userRepository,
        sessionService,
        workoutsService,
        appSettingStorage,
        essentialsProvider,
        featureManager,
        inviteId,
        params.opponentSessionId,
        workoutId,
        (consoleService as DefaultConsoleService).connectedUsers.value,
        fenriTor,
        opponentPickerExpanded,
        botPickerExpanded,
        hardwareType != null && HardwareType.isConsole(hardwareType) && featureManager.isEnabled(Feature.KickTracking),
        hardwareType != null && HardwareType.isConsole(hardwareType),
        isInvitedSession,
        hardwareType == HardwareType.NO_HARDWARE,
        isGuided,
    )

    /**
     * The boolean argument is true only for CONSOLE_TV. The last two callbacks store the chosen
     * music app in musicApp and switch the sheet to music.
     */
    private val musicSettings = MusicSettingsViewModel(
        application,
        bottomSheetHolder,
        radioPlayer,
        audioSettingStorage,
        viewModelScope,
        remoteClient,
        analytics,
        environmentProvider,
        companionStorage,
        hardwareType == HardwareType.CONSOLE_TV,
        { musicApp = it },
        { bottomSheetHolder.content.value = SetupSheet.MUSIC },
    )

    /**
     * Shares revocableInviteId and fenriTor with this class. Its workouts flow drives the Start
     * button, the partner check and every workout list this class builds.
     */
    private val stackViewModel = WorkoutStackViewModel(
        application,
        viewModelScope,
        navigationManager,
        workoutId,
        stackedWorkoutIds,
        params.isStackEditable,
        workoutsService,
        appSettingStorage,
        remoteClient,
        gen2Util,
        revocableInviteId,
        fenriTor,
        hardwareType,
        params.isRecommended,
        isInvitedSession,
    )

    init {
        // Does not block construction; until it completes, workoutDetails stays null.
        viewModelScope.launch { workoutDetails = workoutsService.getWorkoutInfo(workoutId) }
        viewModelScope.launch { trackerSetup.disconnectEvents.collect { showTrackerDisconnectDialog.value = true } }
        viewModelScope.launch { heartRateSetup.disconnectEvents.collect { showHeartRateDisconnectDialog.value = true } }
        // Each new stack value re-runs the partner check, which gives it another chance once
        // workoutDetails has loaded.
        viewModelScope.launch { stackViewModel.workouts.collect { showPartnerDetectedIfNeeded() } }
        // Partner-view sessions do not watch the console's connected users, so only stack changes
        // trigger the check there.
        if (!params.isPartnerView) {
            viewModelScope.launch {
                (consoleService as DefaultConsoleService).connectedUsers.collect { showPartnerDetectedIfNeeded() }
            }
        }
        // Remote events feed the shared flows and the dialog flags: stack updates replace
        // fenriTor, accepted invites become revocable, declines open the partner dialog, and exit
        // requests from the event bus open the exit dialog.
        viewModelScope.launch { remoteClient.fenriTorUpdates.collect { fenriTor.value = it } }
        viewModelScope.launch { remoteClient.partnerInviteAccepted.collect { revocableInviteId.value = it } }
        viewModelScope.launch { remoteClient.partnerInviteDeclined.collect { showPartnerDialog.value = true } }
        viewModelScope.launch { remoteClient.partnerJoined.collect { partnerDetectedShown.value = true } }
        viewModelScope.launch { eventBus.exitRequests.collect { showExitDialog.value = true } }
        // Refreshes the stored profile; userAge above is already fixed by then.
        viewModelScope.launch { userRepository.refreshProfile() }
    }

    /**
     * Opens the partner-detected sheet only when all of these hold: the console reports connected
     * users, the opponent is not already a partner, the hardware is a console, musicStarted is
     * false, and the loaded workout is boxing. The sheet params are codec-encoded and then
     * URL-encoded into the route.
     */
    private fun showPartnerDetectedIfNeeded() {
        if ((consoleService as DefaultConsoleService).connectedUsers.value.isNotEmpty() &&
            opponentController.opponentType != OpponentType.PARTNER
        ) {
            val hardware = hardwareType
            if (hardware != null && HardwareType.isConsole(hardware) && !musicStarted) {
                if (workoutDetails?.discipline == WorkoutDiscipline.BOXING) {
                    val sheetParams = PartnerDetectedBottomSheetParams(workoutId, fenriTor.value)
                    navigationManager.navigate(
                        "/partnerDetectedBottomSheet/" +
                            URLEncoder.encode(BottomSheetParamsCodec.encode(sheetParams), Charsets.UTF_8.name())
                    )
                    // Marks the sheet as shown so later emissions of either collector skip it.
                    musicStarted = true
                }
            }
        }
    }

    override fun heartRateSetup(): HeartRateSetup = heartRateSetup

    override fun onBackClick() {
        navigationManager.navigateBack(null)
    }

    override fun musicSettings(): MusicSettingsViewModel = musicSettings

    override fun isViewMode(): Boolean = isViewModeEnabled

    override fun dismissPartnerDialog() {
        showPartnerDialog.value = false
    }

    /**
     * Navigates back first, then sends the remote messages. An invited session with a known invite
     * declines it. A partner opponent with a revocable id also has it revoked, so both messages
     * can go out on one click.
     */
    override fun onCancelClick() {
        navigationManager.navigateBack(null)
        if (isInvitedSession) {
            val invite = inviteId
            if (invite != null) {
                sendRemoteRequest(FenroTraDeclineInviteRR(workoutId, invite))
            }
        }
        if (opponentController.opponentType == OpponentType.PARTNER) {
            val revocable = revocableInviteId.value
            if (revocable != null) {
                sendRemoteRequest(FenroTraRevokeInviteRR(workoutId, revocable))
            }
        }
    }

    override fun trackerSetup(): TrackerSetupViewModel = trackerSetup

    override fun workoutStack(): WorkoutStackState = stackViewModel

    override fun onStartClick() {
        // Starts the counter on every Start click while the flag is on, even when a later gate
        // returns early.
        if (featureManager.isEnabled(Feature.RateTrackerExperience)) {
            trackerDisconnectCounter.start()
        }
        val hardware = hardwareType
        when (hardware) {
            // Tracker path: each gate below either returns or shows a prompt for the user to
            // answer with another Start click. The workout starts only on a click that passes all
            // of them.
            HardwareType.CLASSIC_TRACKERS -> {
                // With Bluetooth off, the dialog opens and nothing else runs.
                if (!BluetoothChecker.isEnabled(application)) {
                    showBluetoothDialog.value = true
                    return
                }
                val companionPaywall = featureManager.isEnabled(Feature.CompanionPaywall)
                val companionAccess = subscriptionRepository.companionAccess
                val plan = userRepository.profile.value?.subscription
                // The paywall applies only when the access holder and its value exist, access is
                // locked and the CompanionPaywall flag is on. An active subscription opens the
                // paywall sheet; otherwise the activation screen opens.
                if (companionAccess != null) {
                    val access = companionAccess.value
                    if (access != null && access.isLocked && companionPaywall) {
                        if (plan != null && plan.isActive()) {
                            navigationManager.navigate("/paywallBottomSheet?{isGen2Mode}")
                            return
                        }
                        navigationManager.navigate(
                            "/paywallActivation?code=,nextTrackersOnboardingStep=,viewedTrackersOnboardingStep=0"
                        )
                        return
                    }
                }
                val batteryState = trackerSetup.batteryState as TrackerBatteryState
                val connectPrompt = batteryState.connectPrompt
                // On the first click of a guided workout with no connected trackers, the connect
                // prompt appears and its acknowledgement is cleared. A click while it is visible
                // hides it as HIDDEN_DISABLED, so it will not appear again, and the battery checks
                // then run.
                if (isGuided && connectPrompt.value == PromptVisibility.HIDDEN_ENABLED &&
                    !batteryState.trackersConnected.value
                ) {
                    batteryState.connectPromptAcknowledged.value = false
                    connectPrompt.value = PromptVisibility.VISIBLE
                } else if (connectPrompt.value == PromptVisibility.VISIBLE) {
                    connectPrompt.value = PromptVisibility.HIDDEN_DISABLED
                }
                val phoneWarning = batteryState.phoneBatteryWarning
                val trackerWarning = batteryState.trackerBatteryWarning
                // Nothing below runs while the connect prompt is visible, so the click that raised
                // it does not start the workout.
                if (batteryState.connectPrompt.value != PromptVisibility.VISIBLE) {
                    // Battery thresholds grow with the workout duration
                    run check@{
                        // Phone check; it runs only while the warning is HIDDEN_ENABLED and the
                        // phone is not charging. The first matching range wins: durations 0–5 use
                        // 10%, 6–15 use 20%, 16–30 use 40%, and anything else, negatives included,
                        // uses 50%. Example: duration 20 with capacity 35 gives level 0.35, which
                        // is at most 0.4, so the threshold shows as 40 and the warning becomes
                        // visible.
                        if (phoneWarning.value == PromptVisibility.HIDDEN_ENABLED) {
                            val manager = batteryState.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                            val threshold: Float? = if (!manager.isCharging) {
                                val level = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) / 100.0f
                                val limit = if (duration in 0 until 6) {
                                    0.1f
                                } else if (duration in 5 until 16) {
                                    0.2f
                                } else if (duration in 15 until 31) {
                                    0.4f
                                } else {
                                    0.5f
                                }
                                if (limit >= level) limit else null
                            } else {
                                null
                            }
                            if (threshold != null) {
                                batteryState.phoneBatteryThreshold.value = (threshold * 100).toInt()
                                phoneWarning.value = PromptVisibility.VISIBLE
                                // Leaving the block skips the tracker check, and the workout does
                                // not start while this warning is visible.
                                return@check
                            }
                        }
                        // A warning still visible from the previous click is dismissed as
                        // HIDDEN_DISABLED, letting this click proceed. The phone check then stays
                        // off until resetPhoneBatteryWarning re-enables it.
                        if (phoneWarning.value == PromptVisibility.VISIBLE) {
                            phoneWarning.value = PromptVisibility.HIDDEN_DISABLED
                        }
                        // Tracker check; it runs only for guided workouts with connected trackers
                        // and the warning HIDDEN_ENABLED. The lowest tracker level counts an
                        // unknown level as 0 and is compared as is with the limit: durations 0–5
                        // use 20%, 6–15 use 30%, 16–30 use 40%, anything else 50%. Example:
                        // duration 10 with trackers at 0.25 and 0.8 gives 0.25, at most 0.3, so
                        // the threshold 30 shows.
                        if (isGuided && batteryState.trackersConnected.value &&
                            trackerWarning.value == PromptVisibility.HIDDEN_ENABLED
                        ) {
                            // An empty tracker list also yields 0, which is at or below every
                            // limit.
                            val lowestLevel = batteryState.trackerManager.trackerState().value.trackers
                                .minOfOrNull { (it as BleTracker).batteryLevel ?: 0.0f } ?: 0.0f
                            val limit = if (duration in 0 until 6) {
                                0.2f
                            } else if (duration in 5 until 16) {
                                0.3f
                            } else if (duration in 16 until 31) {
                                0.4f
                            } else {
                                0.5f
                            }
                            val threshold: Float? = if (limit >= lowestLevel) limit else null
                            if (threshold != null) {
                                batteryState.trackerBatteryThreshold.value = (threshold * 100).toInt()
                                trackerWarning.value = PromptVisibility.VISIBLE
                                return@check
                            }
                        }
                        // Same dismissal rule as the phone warning; resetTrackerBatteryWarning
                        // re-enables the check.
                        if (trackerWarning.value == PromptVisibility.VISIBLE) {
                            trackerWarning.value = PromptVisibility.HIDDEN_DISABLED
                        }
                    }
                    // Starts with trackers only when neither battery warning is showing after this
                    // click.
                    if (phoneWarning.value != PromptVisibility.VISIBLE && trackerWarning.value != PromptVisibility.VISIBLE) {
                        startLiveWorkout(true)
                    }
                }
            }

            // Console path: with the paywall flag on, locked companion access opens the paywall
            // sheet whatever the subscription.
            HardwareType.CONSOLE_PHONE, HardwareType.CONSOLE_TV -> {
                if (featureManager.isEnabled(Feature.CompanionPaywall)) {
                    val companionAccess = subscriptionRepository.companionAccess
                    if (companionAccess != null) {
                        val access = companionAccess.value
                        if (access != null && access.isLocked) {
                            navigationManager.navigate("/paywallBottomSheet?{isGen2Mode}")
                            return
                        }
                    }
                }
                if (!listOf(HardwareType.NONE, HardwareType.CLASSIC_TRACKERS).contains(hardware)) {
                    val console = consoleService as DefaultConsoleService
                    val updateStep = console.otaStatus.value?.step
                    val updateState = console.otaStatus.value?.state
                    // A firmware download or update that is running opens the OTA sheet instead of
                    // starting.
                    if ((updateStep == OtaStep.DOWNLOAD || updateStep == OtaStep.UPDATE) && updateState == OtaState.RUNNING) {
                        navigationManager.navigate("/otaBottomSheet?false")
                        return
                    }
                    when (hardware) {
                        HardwareType.CONSOLE_PHONE -> {
                            // Marks the launch so onLeaveScreen keeps the radio preview; the phone
                            // runs the workout without trackers.
                            isWorkoutLaunched = true
                            startLiveWorkout(false)
                        }

                        HardwareType.CONSOLE_TV -> {
                            // TV path: builds a StartWorkoutRemoteRequest for the console, sends
                            // it, then opens the companion screen on the phone.
                            val controller = opponentController
                            val opponentProfile = controller.opponentProfile
                            // Each OpponentType maps to the OpponentMode of the same name.
                            val opponentMode = when (controller.opponentType) {
                                OpponentType.AVERAGE -> OpponentMode.AVERAGE
                                OpponentType.LEADERBOARD -> OpponentMode.LEADERBOARD
                                OpponentType.SELF -> OpponentMode.SELF
                                OpponentType.SOLO -> OpponentMode.SOLO
                                OpponentType.CHALLENGER -> OpponentMode.CHALLENGER
                                OpponentType.GUEST -> OpponentMode.GUEST
                                OpponentType.PARTNER -> OpponentMode.PARTNER
                                OpponentType.BOT -> OpponentMode.BOT
                            }
                            // Bot difficulty and bot id are kept only for a BOT opponent. The name
                            // is the difficulty's label when one is set, otherwise the opponent
                            // profile's name; a null name throws at !!.
                            var botDifficulty = controller.selectedBot?.difficulty
                            val opponentType = controller.opponentType
                            if (opponentType != OpponentType.BOT) {
                                botDifficulty = null
                            }
                            val botModelId = controller.botModel?.id
                            val botId = if (opponentType == OpponentType.BOT) botModelId else null
                            val opponentName = (if (botDifficulty != null) {
                                application.getString(botDifficulty.labelRes())
                            } else {
                                opponentProfile.value.name
                            })!!
                            val opponentUserId = controller.selectedOpponentIds()?.userId
                            val opponentSessionId = controller.selectedOpponentIds()?.sessionId
                            val avatarUrl = opponentProfile.value.avatarUrl
                            // Each BotDifficulty maps to the BotLevel of the same name; no
                            // difficulty gives no level.
                            val botLevel = when (botDifficulty) {
                                null -> null
                                BotDifficulty.EASY -> BotLevel.EASY
                                BotDifficulty.MEDIUM -> BotLevel.MEDIUM
                                BotDifficulty.HARD -> BotLevel.HARD
                                BotDifficulty.BEAST -> BotLevel.BEAST
                            }
                            val opponent = StartWorkoutRemoteRequest.Opponent(
                                opponentMode,
                                opponentUserId,
                                opponentSessionId,
                                opponentName,
                                avatarUrl,
                                botLevel,
                                botId,
                            )
                            // Only the radio source maps to RADIO. A music app is sent as
                            // NO_MUSIC, while musicSourceName still carries the app's name.
                            val musicType = if (musicSettings.musicSource.value == MusicSource.CYNENIX_RADIO) {
                                MusicType.RADIO
                            } else {
                                MusicType.NO_MUSIC
                            }
                            // The balance is the stored audio mix's, by name.
                            val audioBalance = when (audioSettingStorage.audioMix()) {
                                VolumeMode.MORE_TRAINER -> AudioBalance.MORE_TRAINER
                                VolumeMode.MORE_MUSIC -> AudioBalance.MORE_MUSIC
                                VolumeMode.BALANCED -> AudioBalance.BALANCED
                            }
                            // Both are null when no station is selected.
                            val stationId = musicSettings.selectedStation.value?.id
                            val stationName = musicSettings.selectedStation.value?.name
                            val music = StartWorkoutRemoteRequest.Music(
                                musicType,
                                audioBalance,
                                stationId,
                                stationName,
                                musicSourceName(),
                            )
                            // Only workouts whose id came in params.allWorkoutIds carry the
                            // collection id; any workout added to the stack otherwise gets null.
                            val remoteWorkouts = stackViewModel.workouts.value.map { workout ->
                                StartWorkoutRemoteRequest.Workout(
                                    workout.workoutId,
                                    if (stackedWorkoutIds.contains(workout.workoutId)) collectionId else null,
                                    workoutSource(workout),
                                )
                            }
                            val punchTracking = stackViewModel.isPunchTrackingSelected()
                            val kickTracking = stackViewModel.isKickTrackingSelected()
                            val remoteWorkoutIds = remoteWorkouts.map { it.workoutId }
                            // The request goes out only if the console check is ready at this
                            // moment.
                            sendRemoteRequest(
                                StartWorkoutRemoteRequest(
                                    workoutId,
                                    punchTracking,
                                    kickTracking,
                                    null,
                                    remoteWorkouts,
                                    opponent,
                                    music,
                                    params.categoryId,
                                    remoteWorkoutIds,
                                    null,
                                )
                            )
                            val companionPunchTracking = stackViewModel.isPunchTrackingSelected()
                            // The companion title is the first non-warm-up workout's title. It is
                            // null when every workout is a warm-up or the stack is empty.
                            val brideLixTitle = stackViewModel.workouts.value.firstOrNull { !it.isWarmup }?.title
                            val companionParams = DalmeVioParams(
                                workoutId,
                                null,
                                companionPunchTracking,
                                false,
                                null,
                                brideLixTitle,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                false,
                                stackViewModel.isKickTrackingSelected(),
                                params.navigationSource,
                            )
                            // Punch tracking picks the tracked companion screen; both routes are
                            // built from the same params.
                            val route = if (stackViewModel.isPunchTrackingSelected()) {
                                TrackedCompanionDestination.createRoute(companionParams)
                            } else {
                                CompanionDestination.createRoute(companionParams)
                            }
                            navigationManager.navigate(
                                route,
                                popUpTo = "/workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}",
                            )
                        }

                        else -> Unit
                    }
                }
            }

            else -> {
                // Last branch: no hardware, NONE, null and any other type. Positions start at 1,
                // and collection ids follow the same rule as the TV request.
                val workouts = stackViewModel.workouts.value.mapIndexed { index, workout ->
                    LiveWorkoutWorkout(
                        workout.workoutId,
                        index + 1,
                        if (stackedWorkoutIds.contains(workout.workoutId)) collectionId else null,
                        workoutSource(workout),
                    )
                }.toMutableList()
                // Plays the console promo ahead of the workout a limited number of times
                if (!promoProvider.consoleStatusChecker.isReady()) {
                    // The promo is considered only while the console check is not ready. When the
                    // stored play count is below the configured count it is inserted at position
                    // 0, and the stored count goes up by one; an absent configured count reads as
                    // 0, so no promo plays. Example: configured 2 and stored 1, so the promo plays
                    // and the count becomes 2, and the next start skips it.
                    val featureFlags = promoProvider.featureFlags
                    val preferences = promoProvider.preferences.value
                    val playCount = preferences.getInt(featureFlags.getString(Feature.Gen2PromoStorageKey) ?: "", 0)
                    if (playCount < (featureFlags.getInt(Feature.Gen2PromoPlayCount) ?: 0)) {
                        // The promo id comes from the category's entry, falling back to the entry
                        // under key 3; a missing fallback throws at !!.
                        val promoWorkoutId = promoProvider.promoWorkoutIds[params.categoryId]
                            ?: promoProvider.promoWorkoutIds[3]!!
                        workouts.add(0, LiveWorkoutWorkout(promoWorkoutId, 0, null, params.navigationSource))
                        val newPlayCount = promoProvider.preferences.value
                            .getInt(featureFlags.getString(Feature.Gen2PromoStorageKey) ?: "", 0) + 1
                        promoProvider.preferences.value.edit()
                            .putInt(featureFlags.getString(Feature.Gen2PromoStorageKey) ?: "", newPlayCount)
                            .apply()
                    }
                }
                // Unlike startLiveWorkout, this passes no opponent, and false, false, false, true
                // in the slots that function fills with trackers, punch tracking, kick tracking
                // and no hardware. ActiveWorkoutHolder is not set on this path.
                LiveWorkoutStore.params = LiveWorkoutParams(
                    essentialsProvider.currentUserId(),
                    opponentController.sortKey,
                    opponentController.timeframe,
                    userAge,
                    UUID.randomUUID().toString(),
                    workoutId,
                    workouts,
                    null,
                    false,
                    false,
                    false,
                    true,
                    musicSourceName(),
                    params.categoryId,
                )
                navigationManager.navigate(
                    "/liveWorkout",
                    popUpTo = "/workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}",
                )
            }
        }
    }

    override fun isGen2Enabled(): Boolean = isGen2Enabled

    override fun trackerDisconnectDialogVisible(): MutableStateFlow<Boolean> = showTrackerDisconnectDialog

    override fun bluetoothDialogVisible(): MutableStateFlow<Boolean> = showBluetoothDialog

    override fun exitDialogVisible(): MutableStateFlow<Boolean> = showExitDialog

    /**
     * On collapse, records which sheet was showing, resets content to NONE and stops the radio
     * preview, then logs a screen view for that sheet. The new state is stored in every case, and
     * the sheetState collector in the last init block reacts to it.
     */
    override fun onSheetStateChanged(state: BottomSheetValue) {
        val sheetHolder = bottomSheetHolder
        if (state == BottomSheetValue.Collapsed) {
            val closedSheet = sheetHolder.content.value
            sheetHolder.content.value = SetupSheet.NONE
            (radioPlayer as RadioPlayerImpl).stopPreview()
            when (closedSheet) {
                SetupSheet.NONE -> Unit
                SetupSheet.TRACKERS -> analytics.track(ScreenViewEvent("trackersConnection", null, null, 503))
                SetupSheet.HEART_RATE -> analytics.track(ScreenViewEvent("heartRateConnection", null, null, 504))
                SetupSheet.MUSIC -> analytics.track(ScreenViewEvent("musicSelection", null, null, 505))
            }
        }
        sheetHolder.sheetState.value = state
    }

    /**
     * Re-enables the phone battery check so the next Start click can show the warning again; the
     * tracker reset below does the same for trackers.
     */
    override fun resetPhoneBatteryWarning() {
        (trackerSetup.batteryState as TrackerBatteryState).phoneBatteryWarning.value = PromptVisibility.HIDDEN_ENABLED
    }

    override fun resetTrackerBatteryWarning() {
        (trackerSetup.batteryState as TrackerBatteryState).trackerBatteryWarning.value = PromptVisibility.HIDDEN_ENABLED
    }

    override fun getDuration(): Int = duration

    override fun isInvitedSession(): Boolean = isInvitedSession

    /**
     * Stops the preview unless isWorkoutLaunched is set, which happens only on the console-phone
     * path.
     */
    override fun onLeaveScreen() {
        if (!isWorkoutLaunched) {
            (radioPlayer as RadioPlayerImpl).stopPreview()
        }
    }

    override fun bottomSheetHolder(): ExpandableHolder = bottomSheetHolder

    /**
     * The source label sent with the TV start request and stored in LiveWorkoutParams; a music app
     * with no known app falls back to a fixed label.
     */
    private fun musicSourceName(): String = when (musicSettings.musicSource.value) {
        MusicSource.CYNENIX_RADIO -> "feedFm"
        MusicSource.MUSIC_APP -> musicApp?.appName ?: "musicAppUnspecified"
        MusicSource.NO_MUSIC -> "noMusic"
    }

    /**
     * Auto-stacked takes precedence over user-stacked; any other workout reports the navigation
     * source from params.
     */
    private fun workoutSource(workout: StackedWorkout): String {
        if (workout.isAutoStacked) {
            return "AutoStacked"
        }
        if (workout.isUserStacked) {
            return "UserStacked"
        }
        return params.navigationSource
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun sendRemoteRequest(request: RemoteRequest) {
        if (gen2Util.isReady()) {
            GlobalScope.launch { remoteClient.send(request) }
        }
    }

    /**
     * Builds the opponent, the numbered workout list and LiveWorkoutParams, stores them in
     * LiveWorkoutStore and ActiveWorkoutHolder, then navigates to the live workout. The tracker
     * path calls it with true and the console-phone path with false.
     */
    private fun startLiveWorkout(withTrackers: Boolean) {
        val controller = opponentController
        val opponentProfile = controller.opponentProfile
        // A guest gets the guest label and -1 for both ids. For any other type, no selected ids
        // means no opponent at all.
        val opponent: Opponent? = if (controller.opponentType == OpponentType.GUEST) {
            val guestLabel = application.getString(R.string.label_guest)
            Opponent(guestLabel, null, -1, -1, false, null, null)
        } else {
            val opponentIds = controller.selectedOpponentIds()
            if (opponentIds != null) {
                // AVERAGE uses a fixed asset as its avatar, and it is the only type flagged as
                // average in the Opponent built below.
                val avatarUrl = if (controller.opponentType == OpponentType.AVERAGE) {
                    "https://mobile.example/assets/avg-icon-01.png"
                } else {
                    opponentProfile.value.avatarUrl
                }
                val opponentType = controller.opponentType
                if (opponentType == OpponentType.PARTNER) {
                    // A partner opponent also triggers a start-mobile-only remote message, sent
                    // only if the console check is ready.
                    sendRemoteRequest(FenroTraStartMobileOnlyRR(workoutId, opponentIds.userId))
                    Opponent(opponentProfile.value.name, avatarUrl, opponentIds.userId, opponentIds.sessionId, false, null, null)
                } else {
                    // Same bot rule as the TV path: difficulty and id only for BOT, and the name
                    // comes from the difficulty label or the profile, throwing at !! when it is
                    // null.
                    var botDifficulty = controller.selectedBot?.difficulty
                    if (opponentType != OpponentType.BOT) {
                        botDifficulty = null
                    }
                    val botModelId = controller.botModel?.id
                    val botId = if (opponentType == OpponentType.BOT) botModelId else null
                    val opponentName = (if (botDifficulty != null) {
                        application.getString(botDifficulty.labelRes())
                    } else {
                        opponentProfile.value.name
                    })!!
                    Opponent(
                        opponentName,
                        avatarUrl,
                        opponentIds.userId,
                        opponentIds.sessionId,
                        controller.opponentType == OpponentType.AVERAGE,
                        botDifficulty,
                        botId,
                    )
                }
            } else {
                null
            }
        }
        val stack = stackViewModel
        val workouts = stack.workouts.value.mapIndexed { index, workout ->
            LiveWorkoutWorkout(
                workout.workoutId,
                index + 1,
                if (stackedWorkoutIds.contains(workout.workoutId)) collectionId else null,
                workoutSource(workout),
            )
        }
        // Kick tracking needs both the stack's selection and the KickTracking flag.
        val kickTracking = stack.isKickTrackingSelected() && featureManager.isEnabled(Feature.KickTracking)
        val noHardware = hardwareType == HardwareType.NO_HARDWARE
        // Each call draws a new UUID, so every launch gets its own stack id.
        // LiveWorkoutStore.params must be assigned before the ActiveWorkoutHolder line, which
        // reads its stackUuid. Rounds fall back to 0 while workoutDetails is still null.
        LiveWorkoutStore.params = LiveWorkoutParams(
            essentialsProvider.currentUserId(),
            controller.sortKey,
            controller.timeframe,
            userAge,
            UUID.randomUUID().toString(),
            workoutId,
            workouts,
            opponent,
            withTrackers,
            stack.isPunchTrackingSelected(),
            kickTracking,
            noHardware,
            musicSourceName(),
            params.categoryId,
        )
        // The fight setup of a punch-tracking workout runs on the workout it reads from state.ActiveWorkoutHolder.
        ActiveWorkoutHolder.workout = model.Workout(workoutId, LiveWorkoutStore.params!!.stackUuid, workoutDetails?.rounds ?: 0, isKickboxing = kickTracking)
        navigationManager.navigate(
            "/liveWorkout",
            popUpTo = "/workoutDetails/{workoutId}?opponentUserId={opponentUserId}&opponentSessionId={opponentSessionId}&collectionId={collectionId}&navigationSource={navigationSource}&isViewMode={isViewMode}",
        )
    }

    override fun isCompanionEnabled(): Boolean = isCompanionEnabled

    override fun heartRateDisconnectDialogVisible(): MutableStateFlow<Boolean> = showHeartRateDisconnectDialog

    override fun onCloseClick() {
        navigationManager.navigateBack(null)
    }

    override fun opponentController(): OpponentController = opponentController

    override fun controlsHolder(): ExpandableHolder = controlsHolder

    override fun partnerDialogVisible(): MutableStateFlow<Boolean> = showPartnerDialog

    // What the setup's screen (TalbeRexComposables.kt) reads beside the actions above.

    /** Start is enabled once the stack's workouts have loaded. */
    val isStartEnabled: StateFlow<Boolean> =
        stackViewModel.workouts.map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The setup sheet: which sheet fills it (visibleSheet) and whether it is open (sheetValue). */
    val sheetController: ExpandableHolder get() = bottomSheetHolder

    /** The holder of the setup's forms (backgroundDispatcher.talbeRexFormViewModel). */
    val backgroundDispatcher: LiveWorkoutViewModel get() = this
    /**
     * Receives the same dialog flags this class sets, so the form and this view model show and
     * hide one shared set of dialogs.
     */
    val talbeRexFormViewModel = TalbeRexFormViewModel(
        consoleService, showBluetoothDialog, showTrackerDisconnectDialog, showHeartRateDisconnectDialog, showPartnerDialog
    )

    /**
     * True for any console hardware type; a null hardware type counts as not a console.
     */
    val isConsoleWorkout: Boolean = hardwareType != null && HardwareType.isConsole(hardwareType)
    /**
     * Reads false until isConnected emits; SharingStarted.Eagerly keeps the collection running for
     * the view model's lifetime.
     */
    val isConsoleDisconnected: StateFlow<Boolean> =
        consoleService.isConnected.map { !it }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** Connected over Bluetooth only: the console has no network. */
    val isConsoleOffline: StateFlow<Boolean> =
        remoteClient.deviceState.map { it.ble != null && it.network == null }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val workoutHeader: WorkoutStackState get() = stackViewModel
    val selectedHardware: HardwareType? get() = hardwareType
    /**
     * The screen's two listed sections, heart rate and music, each paired with its helper's status
     * text or title.
     */
    val workoutSections: List<WorkoutSection> =
        listOf(WorkoutSection(heartRateSetup, heartRateSetup.statusText), WorkoutSection(musicSettings, musicSettings.title))

    /** In view mode the workout runs already: the setup is only shown, with no Start. */
    val isWorkoutStarted: Boolean get() = isViewModeEnabled

    /** The trackers' connect prompt, shown over the setup when Start finds no trackers. */
    val tutorial: Int = R.string.label_workout_control_connect_trackers
    /**
     * The same connect-prompt flow that onStartClick shows and hides.
     */
    val tutorialState: StateFlow<PromptVisibility> get() = (trackerSetup.batteryState as TrackerBatteryState).connectPrompt

    /**
     * A snapshot taken at construction; it changes only when onRetryClick checks again.
     */
    val isInternetUnavailable = MutableStateFlow(!hasInternet())
    /**
     * The exit dialog's flag, raised by exit requests from the event bus and cleared by back or
     * the dialog's action.
     */
    val isWarningDialogVisible: StateFlow<Boolean> get() = showExitDialog

    init {
        // An item's expand (ExpandableItem.expand) selects it and opens the sheet: the sheet then shows that item's setup.
        viewModelScope.launch {
            // On Expanded, the selected id picks the content: heart rate or music. Any other id
            // leaves content unchanged; the tracker content is set by trackerPanel's callback
            // instead.
            bottomSheetHolder.sheetState.collect { value ->
                if (value == BottomSheetValue.Expanded) {
                    when (bottomSheetHolder.selectedId.value) {
                        heartRateSetup.getId() -> bottomSheetHolder.content.value = SetupSheet.HEART_RATE
                        musicSettings.getId() -> bottomSheetHolder.content.value = SetupSheet.MUSIC
                    }
                }
            }
        }
    }

    /**
     * True only when an active network exists and reports connected; the deprecated NetworkInfo
     * API is why the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    private fun hasInternet(): Boolean =
        (application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

    /** Back closes the exit dialog when it shows, else leaves the setup. */
    fun onBackPressed() {
        if (showExitDialog.value) showExitDialog.value = false else onBackClick()
    }

    fun onConsoleDisconnectedClick() {
        navigationManager.navigate(app.console.setup.HardwareSelectionScreen.INSTANCE.toPath(params))
    }

    fun onConsoleWifiClick() {
        navigationManager.navigate("/selectNetwork")
    }

    /**
     * Re-checks connectivity, since the flag never updates on its own.
     */
    fun onRetryClick() {
        isInternetUnavailable.value = !hasInternet()
    }

    fun onNoInternetCloseClick() = onCloseClick()

    /** The exit dialog's action: the workout is cancelled. */
    fun onWarningDialogAction() {
        // Closes the dialog, then onCancelClick navigates back and may send the decline or revoke
        // messages.
        showExitDialog.value = false
        onCancelClick()
    }

    /** Every drag or swipe of the sheet is accepted and recorded as the sheet's state. */
    fun onSheetValueChange(value: BottomSheetValue): Boolean {
        onSheetStateChanged(value)
        return true
    }
}
