/*
 * Keeps the opponent choice for one workout setup as a SetupMode plus a flow of the row state the
 * UI shows. On construction it loads the workout, plain or as a challenge, and resolveOpponent
 * picks a default; each step replaces only the loading state, so the first match wins, except a
 * connected partner, which overrides. Navigation events carrying the opponent-selection bundle
 * then overwrite mode and row. submitSetup passes the current choice and the modes that loaded
 * data allows to the selection screen, and getSelectedPair turns the mode into the ids used for
 * the workout.
 */
package talberex

import app.adapters2.WorkoutService
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.cynenix.android.R
import com.cynenix.remote.common.message.fenrotra.FenroTraStack
import app.console6.ConsoleConnectedUser
import app.devtools.DevToolsPrefs
import app.federation.FederationSessionService
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AccountSessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.filter.NavigationManager
import app.partner.workout.OpponentSelectionDestination
import app.partner.workout.OpponentSelectionParams
import app.profile5.UserProfileRepository
import scope.ScopeHolder
import app.session.Workout
import util.botAvatarUrl
import util.botShortNameRes
import workout.BotDifficulty
import app.workout2.FcBotNew
import app.workout2.FcBotOld
import app.workout2.WorkoutType

/**
 * The fenroTra, ready and syncing flows are read only for their current value when submitSetup
 * runs.
 */
class TalbeRexViewModel(
    val application: Application,
    scopeHolder: ScopeHolder,
    private val navigationManager: NavigationManager,
    private val userRepository: UserProfileRepository,
    private val sessionService: FederationSessionService,
    private val workoutService: WorkoutService,
    private val appSettingStorage: DevToolsPrefs,
    essentialsProvider: AccountSessionManager,
    featureManager: FeatureFlags,
    internal val userId: Int?,
    private val opponentId: Int?,
    private val workoutId: Int,
    internal val connectedUsers: List<ConsoleConnectedUser>,
    private val fenroTraStack: MutableStateFlow<FenroTraStack?>,
    private val isReadyFlow: MutableStateFlow<Boolean>,
    private val isSyncingFlow: MutableStateFlow<Boolean>,
    private val isStyleCheckEnabled: Boolean,
    newBotsRequested: Boolean,
    private val isFenroTra: Boolean,
    private val isPartnerEnabled: Boolean,
    val isChallengeEnabled: Boolean
) : OpponentController {
    companion object {
        /**
         * selectBot asks for one bot per entry, in this order.
         */
        private val DIFFICULTIES = listOf(
            BotDifficulty.EASY,
            BotDifficulty.MEDIUM,
            BotDifficulty.HARD
        )
    }

    /**
     * Set once the workout has a best self session; while null, SELF is not offered in
     * submitSetup.
     */
    private var selfPair: UserPair? = null

    /**
     * Holds the leaderboard user id and, in its opponentId slot, the session id.
     */
    private var leaderboardPair: UserPair? = null

    /**
     * Becomes true when the workout's rankings id is above zero; it only enables LEADERBOARD, it
     * never selects it.
     */
    private var hasLeaderboard: Boolean = false

    /**
     * Filled by selectBot and searched by difficulty name when a BOT choice comes back.
     */
    private var botOpponents: List<FcBotOld> = emptyList()

    override var selectedBot: FcBotOld? = null
        private set

    private var selectedPartner: FcBotNew? = null

    /**
     * Built once from the constructor ids and returned for CHALLENGER.
     */
    private val challengerPair = if (userId != null && opponentId != null) {
        UserPair(userId = userId, opponentId = opponentId)
    } else null

    /**
     * Uses -1 as a placeholder opponent id; a partner chosen on the selection screen replaces it.
     */
    private var partnerPair = if (isFenroTra && userId != null) {
        UserPair(userId = userId, opponentId = -1)
    } else null

    private val partnerCandidates = essentialsProvider.getAvailableBots()

    /**
     * New bots need both the caller's request and the NewBots feature flag.
     */
    private val isNewBotsActive = newBotsRequested && featureManager.isEnabled(FeatureFlag.NewBots)

    /**
     * Partner wins over challenger: with isFenroTra and both ids set, the mode starts as PARTNER.
     */
    private var mode = when {
        isFenroTra && userId != null -> SetupMode.PARTNER
        userId != null && opponentId != null -> SetupMode.CHALLENGER
        else -> SetupMode.AVERAGE
    }

    /**
     * Each state comes from OpponentStateSupplier on first read; loadingState also serves as the
     * marker resolveOpponent compares against with data-class equality.
     */
    val loadingState by lazy(OpponentStateSupplier(this, 0))

    private val averageState by lazy(OpponentStateSupplier(this, 1))

    private val selfState by lazy(OpponentStateSupplier(this, 2))

    val noOpponentState by lazy(OpponentStateSupplier(this, 3))

    private val guestState by lazy(OpponentStateSupplier(this, 4))

    private val partnerState by lazy(OpponentStateSupplier(this, 5))

    /**
     * Captured once at construction, so a profile loaded later is not picked up; empty when none
     * is loaded.
     */
    private val userName = userRepository.profileState.value?.userName ?: ""

    val userImageUrl = userRepository.profileState.value?.mediumImageUrl

    private val isFetchingFlow = MutableStateFlow(false)

    /**
     * Starts at the loading row until resolveOpponent or a selection replaces it.
     */
    private val opponentStateFlow = MutableStateFlow(loadingState)

    init {
        if (mode == SetupMode.CHALLENGER) {
            // Mode is CHALLENGER here only when both ids were non-null, but mode is a var, so the
            // check is repeated to pass them as Int.
            if (userId != null && opponentId != null) {
                scopeHolder.launch {
                    resolveOpponent(
                        sessionService.getChallengeWorkout(
                            userId = userId,
                            opponentId = opponentId,
                            workoutId = workoutId
                        )
                    )
                }
            }
        } else {
            scopeHolder.launch {
                resolveOpponent(sessionService.getWorkout(workoutId))
            }
        }
    }

    /**
     * The opponent selection hands its choice back into the setup's saved state; the first commit's
     * app/flow/SwitchLambda.kt kind 11 (out) reads it so: the mode, the ids it brings and the state the row shows; the
     * bundle's name is cleared so that the choice is read once.
     */
    init {
        // Every navigation event is treated as a saved-state handle and checked for the selection
        // bundle.
        scopeHolder.launch { navigationManager.collectEvents { onOpponentSelected(it as SavedStateHandle) } }
    }

    private fun onOpponentSelected(handle: SavedStateHandle) {
        // Handles from other screens, or one already read and cleared below, are ignored.
        if (handle.get<String>("KEY_BUNDLE_NAME") != "OPPONENT_SELECTION_BUNDLE") return
        // A missing or unknown mode name falls back to SOLO.
        mode = SetupMode.entries.find { it.name == handle.get<String>("KEY_VS_MODE") } ?: SetupMode.SOLO
        val userId = handle.get<Int>("KEY_LEADERBOARD_USER_ID")
        val sessionId = handle.get<Int>("KEY_LEADERBOARD_SESSION_ID")
        val partner = connectedUsers.find { it.userId == handle.get<Int>("KEY_PARTNER_USER_ID") }
        opponentStateFlow.value = when (mode) {
            SetupMode.AVERAGE -> averageState
            SetupMode.GUEST -> guestState
            SetupMode.SELF -> selfState
            SetupMode.SOLO -> noOpponentState
            // An old-style bot matching the difficulty name wins; otherwise a new bot matching the
            // id; otherwise no opponent.
            SetupMode.BOT -> {
                selectedBot = botOpponents.find { it.difficulty.name == handle.get<String>("KEY_BOT_DIFFICULTY") }
                selectedBot?.toTalbeRexVsOpponentState() ?: run {
                    selectedPartner = partnerCandidates.find { it.id == handle.get<String>("KEY_BOT_ID") }
                    selectedPartner?.toTalbeRexVsOpponentState() ?: noOpponentState
                }
            }
            else -> if (userId != null && sessionId != null) {
                leaderboardPair = UserPair(userId, sessionId)
                // Requests the larger image, for example "a_80x80.jpg" becomes "a_300x300.jpg";
                // URLs without that suffix pass unchanged.
                TalbeRexVsOpponentState(handle.get<String>("KEY_LEADERBOARD_USER_NAME") ?: "", application.getString(R.string.title_virtual_opponent),
                    handle.get<String>("KEY_LEADERBOARD_SESSION_IMAGE_URL")?.replace("_80x80.jpg", "_300x300.jpg"))
            } else if (handle.get<Int>("KEY_PARTNER_USER_ID") != null) {
                // partnerPair changes only if the id matches a connected user; otherwise the row
                // shows an empty name and partnerPair keeps its old value.
                partner?.let { partnerPair = UserPair(it.userId, -1) }
                TalbeRexVsOpponentState(partner?.userName ?: "", profileImageUrl = partner?.imageUrl, userId = partner?.userId)
            } else noOpponentState
        }
        handle["KEY_BUNDLE_NAME"] = null
    }

    /**
     * Leaderboard id, session, name and image are sent only in LEADERBOARD mode and are taken from
     * the current row.
     */
    fun submitSetup() {
        val opponentId =
            if (mode == SetupMode.LEADERBOARD) leaderboardPair?.userId else null
        val sessionId =
            if (mode == SetupMode.LEADERBOARD) leaderboardPair?.opponentId else null
        val opponentName =
            if (mode == SetupMode.LEADERBOARD) opponentStateFlow.value.labelPrimary else null
        val profileImageUrl =
            if (mode == SetupMode.LEADERBOARD) opponentStateFlow.value.profileImageUrl else null
        navigationManager.navigate(
            OpponentSelectionDestination.buildRoute(
                params = OpponentSelectionParams(
                    workoutId = workoutId,
                    leaderboardOpponentId = opponentId,
                    leaderboardSessionId = sessionId,
                    leaderboardUserName = opponentName,
                    leaderboardUserImageUrl = profileImageUrl,
                    selectedVsMode = mode,
                    enabledVsModes = mutableListOf(SetupMode.SOLO).apply {
                        // SOLO and GUEST are always offered; with a self session and no
                        // leaderboard, for example, the list is SOLO, SELF, GUEST.
                        if (selfPair != null) add(SetupMode.SELF)
                        if (hasLeaderboard) add(SetupMode.LEADERBOARD)
                        add(SetupMode.GUEST)
                    },
                    partnerUserId = partnerPair?.userId,
                    fenroTraStack = fenroTraStack.value,
                    isReady = isReadyFlow.value,
                    shouldShowMultiPlayerRationale = isSyncingFlow.value,
                    botDifficulty = selectedBot?.difficulty,
                    botId = selectedPartner?.id
                )
            )
        )
    }
    
    /**
     * Runs once per construction after the workout loads; each step below yields to any choice
     * already made, apart from the partner step.
     */
    private suspend fun resolveOpponent(workout: Workout) {
        if (isNewBotsActive) {
            val suggestedBotId = workout.botId
            val savedBotId = appSettingStorage.getPrefs().getString("KEY_BOT_ID", null)
            // Order is the saved preference, then the workout's suggested bot, then the unlocked
            // bot with the highest difficultyLevel; a locked bot is never chosen, and if all are
            // locked selectedPartner is null.
            selectedPartner = partnerCandidates
                .firstOrNull { it.id == savedBotId && !it.locked }
                ?: partnerCandidates.firstOrNull { it.id == suggestedBotId && !it.locked }
                        ?: partnerCandidates.filter { !it.locked }.maxByOrNull { it.difficultyLevel }

            if (opponentStateFlow.value == loadingState && selectedPartner != null) {
                mode = SetupMode.BOT
                opponentStateFlow.value = selectedPartner!!.toTalbeRexVsOpponentState()
            }
        } else {
            // Striking means the style check is on and the workout is kickboxing or shadow
            // kickboxing; the result goes to selectBot as its style-check argument.
            val isStriking = isStyleCheckEnabled &&
                (workout.workoutType == WorkoutType.KICKBOXING || workout.workoutType == WorkoutType.SHADOW_KICKBOXING)
            selectBot(workout.suggestedBot, isStriking)
        }

        // Overrides any bot already shown whenever the partner is among the connected users.
        if (partnerPair != null && connectedUsers.any { it.userId == partnerPair!!.userId }) {
            opponentStateFlow.value = partnerState
            mode = SetupMode.PARTNER
        }

        // In fenroTra mode the fetching flow is set to false instead of true.
        val shouldMarkAsFetched = !isFenroTra
        if (workout.bestSelfSession != null) {
            // Pairs the signed-in profile's id with the best self session's id.
            selfPair = UserPair(userRepository.profileState.value?.id!!, workout.bestSelfSession!!.id)
            if (opponentStateFlow.value == loadingState) {
                mode = SetupMode.SELF
                opponentStateFlow.value = selfState
            }
            isFetchingFlow.value = shouldMarkAsFetched
        }

        val rankingsId = workout.rankings?.id
        // A leaderboard only marks availability; with nothing chosen yet the default is SOLO.
        if (rankingsId != null && rankingsId > 0) {
            hasLeaderboard = true
            if (opponentStateFlow.value == loadingState) {
                mode = SetupMode.SOLO
                opponentStateFlow.value = noOpponentState
            }
            isFetchingFlow.value = shouldMarkAsFetched
        }

        // Final fallback when no bot, partner or self record applied.
        if (opponentStateFlow.value == loadingState) {
            mode = SetupMode.SOLO
            opponentStateFlow.value = noOpponentState
        }
        isFetchingFlow.value = shouldMarkAsFetched
    }

    /**
     * With no suggested bot it returns at once, leaving botOpponents empty and selectedBot
     * unchanged.
     */
    private suspend fun selectBot(bot: FcBotOld?, isStyleCheckEnabled: Boolean) {
        if (bot == null) return
        val botsFetched = mutableListOf<FcBotOld>()
        DIFFICULTIES.forEach {
            // Calls run one after another; a failed result is skipped, so fewer than three bots
            // may be kept.
            workoutService.getWorkoutBot(
                workoutId, it, isStyleCheckEnabled
            ).getOrNull()?.let { fcBotOld ->
                botsFetched.add(fcBotOld)
            }
        }

        // Order bots ascending
        botOpponents = botsFetched

        // If we have a player preference, override the bot suggestion based on difficulty
        val preferredDifficulty = appSettingStorage.getPrefs().getString("KEY_BOT_DIFFICULTY", "")
        // With no stored preference the default is an empty string, which matches no difficulty,
        // so the suggested bot's difficulty decides.
        val preferredBot = BotDifficulty.values().firstOrNull { it.name == preferredDifficulty }

        selectedBot = botOpponents.firstOrNull { it.difficulty == preferredBot }
            ?: botOpponents.firstOrNull { it.difficulty == bot.difficulty }

        // Mode becomes BOT even when no bot matched; the row then stays loading and later steps in
        // resolveOpponent replace both.
        if (opponentStateFlow.value == loadingState) {
            mode = SetupMode.BOT
            selectedBot?.let { opponentStateFlow.value = it.toTalbeRexVsOpponentState() }
        }
    }

    private fun FcBotNew.toTalbeRexVsOpponentState() = TalbeRexVsOpponentState(
        labelPrimary = name,
        profileImageUrl = imageUrl
    )

    /**
     * Old bots show a generic bot label, the difficulty's short name and avatar, and carry the
     * bot's user id.
     */
    private fun FcBotOld.toTalbeRexVsOpponentState() = TalbeRexVsOpponentState(
        labelPrimary = application.getString(R.string.label_fc_bot),
        labelSecondary = application.getString(botShortNameRes(difficulty)),
        profileImageUrl = botAvatarUrl(difficulty),
        userId = userId
    )

    /**
     * AVERAGE, SOLO and GUEST give no pair; in BOT an old bot gives its user and session ids, a
     * new bot gives -1 for both, and neither gives null.
     */
    fun getSelectedPair() = when (mode) {
        SetupMode.AVERAGE -> null
        SetupMode.SELF -> selfPair
        SetupMode.SOLO -> null
        SetupMode.LEADERBOARD -> leaderboardPair
        SetupMode.CHALLENGER -> challengerPair
        SetupMode.BOT -> {
            selectedBot?.let { UserPair(it.userId, it.sessionId) }
                ?: selectedPartner?.let { UserPair(userId = -1, opponentId = -1) }
        }
        SetupMode.PARTNER -> partnerPair
        SetupMode.GUEST -> null
    }

    fun getUserName() = userName

    fun isPartnerEnabled() = isPartnerEnabled

    /**
     * Returns the mutable flow itself, so callers can also write to it.
     */
    fun getOpponentStateFlow() = opponentStateFlow

    fun getFetchingFlow() = isFetchingFlow

    /**
     * These members expose the same data under the controller's names: mode, row flow, new bot,
     * user name and image URL.
     */
    override val opponentType get() = mode

    override val opponentProfile get() = opponentStateFlow

    override val botModel get() = selectedPartner

    override val sortKey get() = userName

    override val timeframe get() = userImageUrl

    override fun selectedOpponentIds() = getSelectedPair()
}
