/*
 * Holds the opponent-selection screen's state, seeded from the URL-encoded JSON "params"
 * navigation argument and exposed as state flows for mode, partner, partner status, bot and chosen
 * bot. Init blocks start collectors on viewModelScope. Changes to mode, partner or partnerStatus
 * recompute isBusy through confirmStart, and remote events handle partner invites and navigation
 * to results. Separate collectors save the sender of console messages in DevToolsPrefs and release
 * the navigation override on onboarding completion. Bot-selection results arrive through
 * navigationManager.collectEvents and switch mode to BOT. confirmSelection saves the bot choice
 * and hands an OpponentSelection back through runOnMain.
 */
package app.partner.workout

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AccountSessionManager
import app.network.bandwidth.ConsoleService
import app.profile5.UserProfileRepository
import app.remote3.RemoteClient
import app.workout.BotDifficulty
import app.workout2.FcBotNew
import json.ModeSelection
import json.OpponentSelection
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import talberex.SetupMode
import talberex.getPrefs
import java.net.URLDecoder

class FenroTraViewModel(
    private val navigationManager: NavigationManager,
    private val remoteClient: RemoteClient,
    private val appSettingStorage: DevToolsPrefs,
    private val essentialsProvider: AccountSessionManager,
    featureManager: FeatureFlags,
    userRepository: UserProfileRepository,
    savedStateHandle: SavedStateHandle,
    consoleService: ConsoleService
) : ViewModel(), SessionEventHandler {

    // Navigation arguments arrive URL-encoded as JSON
    private val params: Params = OpponentSelectionRoute.json.decodeFromString(
        OpponentSelectionDestination.serializer(),
        URLDecoder.decode(savedStateHandle.get<String>("params")!!, Charsets.UTF_8.name())
    )

    /**
     * True only when the route carried a bot id and the NewBots flag is on. It gates both the
     * debug input toggle below and whether navigateToBotSelection forwards a bot id.
     */
    val botsEnabled: Boolean = params.botId != null
            && featureManager.getBooleanFeature(FeatureFlag.NewBots)

    init {
        viewModelScope.launch {
            // With debug enabled, partner-selection input is allowed only when bots are off.
            // Without debug it is always allowed. The write happens inside a coroutine, so it
            // lands after construction.
            if (appSettingStorage.isEnableDebug()) {
                DebugState.inputEnabledPartnerSelection.value = !botsEnabled
            } else {
                DebugState.inputEnabledPartnerSelection.value = true
            }
        }
    }

    val isJoinable = params.isMultiplayerEnabled

    val isRecurring = params.shouldShowMultiPlayerRationale

    private val isAverageMember = params.enabledVsModes.contains(SetupMode.AVERAGE)

    val isSelfMember = params.enabledVsModes.contains(SetupMode.SELF)

    private val showLeaderboard: MutableStateFlow<Boolean> =
        MutableStateFlow(params.enabledVsModes.contains(SetupMode.LEADERBOARD))

    /**
     * Starts false and is recomputed by confirmStart each time mode, partner or partnerStatus
     * emits.
     */
    private val isBusy: MutableStateFlow<Boolean?> = MutableStateFlow(false)

    /**
     * Empty when no profile is loaded. Both values are read once at construction, so later profile
     * updates are not reflected.
     */
    val userName: String = userRepository.userProfile.value?.authName.orEmpty()
    val userKey: String? = userRepository.userProfile.value?.avatarUrl // null if not set yet

    /**
     * Starts from the route's selected mode. A bot-selection result sets it to BOT, and each
     * change recomputes isBusy.
     */
    val mode = MutableStateFlow<SetupMode?>(params.selectedVsMode)

    private val accessLevel: MutableStateFlow<String?> =
        MutableStateFlow(params.leaderboardUserName)
    private val ownerType: MutableStateFlow<String?> = MutableStateFlow(params.leaderboardUserImageUrl)

    /**
     * Eager sharing starts collecting at once and is seeded with the service's current value, so
     * the first read already holds a real state.
     */
    val consoleState = consoleService.sessionState
        .stateIn(viewModelScope, SharingStarted.Eagerly, consoleService.sessionState.value)

    /**
     * Kept as a string so invite events can store event.from directly. It is seeded only in
     * PARTNER mode: partnerUserId 42 gives "42", and any other mode gives null.
     */
    val partner: MutableStateFlow<String?> =
        MutableStateFlow(if (mode.value == SetupMode.PARTNER) params.partnerUserId?.toString() else null)

    /**
     * A partner that came in with the route counts as already accepted; with no partner the screen
     * starts PENDING.
     */
    val partnerStatus: MutableStateFlow<Screen> =
        MutableStateFlow(if (partner.value != null && mode.value == SetupMode.PARTNER) Screen.ACCEPTED else Screen.PENDING)

    val workoutStack = params.fenroTraStack

    private var currentJob: Job? = null

    val isGuest = params.enabledVsModes.contains(SetupMode.GUEST)
    val hasLeaderboard = params.enabledVsModes.contains(SetupMode.LEADERBOARD)

    val bot: MutableStateFlow<BotDifficulty?> = MutableStateFlow(params.botDifficulty)
    /**
     * Null when the route's botId is null or matches none of the session's available bots.
     */
    val selectedPartner: MutableStateFlow<FcBotNew?> = MutableStateFlow(
        essentialsProvider.getAvailableBots().find { it.id == params.botId }
    )

    /**
     * Passed through unchanged as the second and third OpponentSelection arguments in
     * confirmSelection.
     */
    var minLevel = params.leaderboardOpponentId
    var maxLevel = params.leaderboardSessionId

    init {
        viewModelScope.launch {
            // A StateFlow collector first receives the current value, so isBusy is set right after
            // construction and again on each distinct change.
            mode.collect { confirmStart(this@FenroTraViewModel) }
        }

        viewModelScope.launch {
            remoteClient.incomingEvents
                .collect { event ->
                    when (event) {
                        is WirePartnerInviteReceived -> {
                            // Only the first invite is taken. While a partner id is held, later
                            // invites are dropped.
                            if (partner.value == null) {
                                // Show the inviting device as pending
                                partner.value = event.from
                                partnerStatus.value = Screen.PENDING
                            } //else do nothing, a connection is already pending
                        }

                        is EventFenroTraStateChanged -> {
                            // State changes from any device other than the current partner are
                            // ignored, as are all changes while no partner is set.
                            if (partner.value == null || partner.value != event.from) return@collect
                            when (event.partnerState) {
                                PartnerState.COMPLETED -> {
                                    // Only COMPLETED acts, opening the result screen with the
                                    // partner's activeCount; every other state leaves the screen
                                    // as it is.
                                    navigationManager.navigate(
                                        route = ResultDestination.createRoute(event.activeCount)
                                    )
                                }

                                PartnerState.PENDING -> {
                                    // nothing
                                }

                                PartnerState.WAITING -> {
                                    // nothing
                                }

                                PartnerState.LOADING -> {
                                    // nothing
                                }

                                PartnerState.COUNTDOWN -> {
                                    // nothing
                                }

                                PartnerState.RUNNING -> {
                                    // nothing
                                }

                                PartnerState.PAUSED -> {
                                    // nothing
                                }

                                PartnerState.ENDING -> {
                                    // nothing
                                }
                            }
                        }

                        is WireFenroTraStarted -> {
                            // ignored while partner selection is shown
                        }

                        is WirePartnerInviteAccepted -> {
                            // ignored while partner selection is shown
                        }
                    }
                }
        }

        viewModelScope.launch {
            // A separate collector on the same event stream that only records the id and name of
            // the latest console-message sender.
            remoteClient.incomingEvents.collect { message ->
                if (message is ClientMessageReceived) {
                    appSettingStorage.putString(DevToolsPrefs.CONSOLE_PRIORITY_FROM_UUID, message.from)
                    appSettingStorage.putString(DevToolsPrefs.CONSOLE_PRIORITY_FROM_NAME, message.fromName)
                }
            }
        }

        viewModelScope.launch {
            partner.collect { confirmStart(this@FenroTraViewModel) }
        }

        viewModelScope.launch {
            partnerStatus.collect { confirmStart(this@FenroTraViewModel) }
        }

        viewModelScope.launch {
            consoleService.onboardingEvent.collect { jsonString ->
                jsonString?.let {
                    // Malformed JSON yields null and the event is skipped, so a bad payload does
                    // not throw out of collect and end this collector. Null strings never reach
                    // decoding.
                    val wireEvent = try {
                        SyncJson.decodeFromString(WireEvent.serializer(), jsonString)
                    } catch (_: Exception) {
                        null
                    } ?: return@collect   // if null, exit early

                    if(wireEvent is EventOnboardingComplete) {
                        // Only EventOnboardingComplete acts; any other decoded event is ignored.
                        navigationManager.releaseOnboardingOverrideMode()
                    }
                }

            }
        }
    }

    /**
     * Chooses what goes back through runOnMain. A partner accepted here who differs from the
     * route's partner returns null. A route that arrived in PARTNER mode whose selection is not
     * completed returns SOLO. Every other case returns null.
     */
    fun routeToNextScreen() {
        if (mode.value == SetupMode.PARTNER && partner.value != null && partner.value != params.partnerUserId?.toString() && partnerStatus.value == Screen.ACCEPTED) {
            GlobalScope.launch {
            }
            // Returning here keeps the fallback check below from also running.
            navigationManager.runOnMain(null)
            return
        }

        // For example, a route with selectedVsMode PARTNER where the user switched to BOT, or
        // whose partner is still PENDING, lands in the SOLO branch.
        if (params.selectedVsMode == SetupMode.PARTNER && (mode.value != SetupMode.PARTNER || partner.value == null || partnerStatus.value != Screen.ACCEPTED)) {
            // Fall back to solo mode when the partner selection was not completed.
            navigationManager.runOnMain(
                ModeSelection(
                    mode = SetupMode.SOLO,
                )
            )
        } else {
            navigationManager.runOnMain(null)
        }
    }

    /**
     * The bot selection hands back its level and bot: they become the chosen bot, and the mode BOT (the first
     * commit's app/dispatch3/LambdaDispatcher.kt kind 8, out, reads the result so).
     */
    init {
        viewModelScope.launch {
            navigationManager.collectEvents { handle ->
                if ((handle as SavedStateHandle).get<String>("KEY_BUNDLE_NAME") == "BOT_SELECTION_BUNDLE") {
                    // An unknown or missing difficulty name or bot id yields null rather than
                    // failing. Setting mode last also recomputes isBusy.
                    bot.value = BotDifficulty.entries.find { it.name == handle.get<String>("KEY_DIFFICULTY") }
                    selectedPartner.value = essentialsProvider.getAvailableBots().find { it.id == handle.get<String>("KEY_ID") }
                    mode.value = SetupMode.BOT
                }
            }
        }
    }

    /**
     * Confirm: the chosen bot's difficulty and id become the next setup's choice, and the choice goes back to the
     * setup below (the first commit's app/onboarding3/ActionLambda.kt kind 7, out, whose body this is).
     */
    fun confirmSelection() {
        // Each choice is saved only when set, so a null bot or chosen bot leaves the earlier
        // stored value untouched.
        bot.value?.let { appSettingStorage.getPrefs().edit().putString("KEY_BOT_DIFFICULTY", it.name).apply() }
        selectedPartner.value?.let { appSettingStorage.getPrefs().edit().putString("KEY_BOT_ID", it.id).apply() }
        // mode must be non-null here or the !! throws. The partner string is turned back into an
        // Int, and a non-numeric id becomes null.
        navigationManager.runOnMain(OpponentSelection(mode.value!!, minLevel, maxLevel, accessLevel.value, ownerType.value,
            partner.value?.toIntOrNull(), bot.value, selectedPartner.value?.id))
    }

    fun navigateToBotSelection() {
        // The difficulty goes into the path only in BOT mode; otherwise the path is just
        // "/botSelection/". The bot id is appended only when bots are enabled. For example, a
        // difficulty named X with bot id b1 gives "/botSelection/X?botId=b1".
        val botIdentifier = if (bot.value == null || mode.value != SetupMode.BOT) null else bot.value
        val botId = if (selectedPartner.value?.id == null || !botsEnabled) null else selectedPartner.value?.id
        val route = "/botSelection/${botIdentifier?.name ?: ""}".let {
            if (botId != null) it + "?botId=" + botId else it
        }
        navigationManager.navigate(
            route = route
        )
    }

    fun startWorkoutIfAccepted() {
        if (partner.value != null && partnerStatus.value == Screen.ACCEPTED) {
            viewModelScope.launch {
            }
        }
    }

    private fun confirmStart(vm: FenroTraViewModel) {
        val busy: MutableStateFlow<Boolean?> = vm.isBusy
        // In PARTNER mode, isBusy is true only when a partner is set and ACCEPTED; every other
        // mode sets it to true.
        if (vm.mode.value == SetupMode.PARTNER) {
            busy.value = vm.partner.value != null && vm.partnerStatus.value == Screen.ACCEPTED
            return
        }
        busy.value = true
    }
}
