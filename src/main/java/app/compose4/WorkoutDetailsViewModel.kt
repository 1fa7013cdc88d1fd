/*
 * Holds the state for the workout details screen: it reads the route arguments from
 * SavedStateHandle, keeps screen data in MutableStateFlows, and starts LiveSettingsState blocks on
 * viewModelScope. Construction launches blocks 0 and 1, and launches block 2 only when no console
 * was connected before. updateWorkoutSummary can launch block 5, and loadWorkout runs block 0
 * again inside the caller's coroutine. User actions go through the injected services: bookmarks
 * through workoutsService, session upload through sessionService, and navigation to session
 * details through navigationManager after a short delay. Several private fields are exposed again
 * through getters under other names.
 */
package app.compose4

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import app.ble.callbacks.TrackerManager
import app.federation.FederationSessionService
import download.service.Notifier
import app.devtools.DevToolsPrefs
import app.dialog.DialogState
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AccountSessionManager
import app.injection2.ProfileStateHolder as ConsoleConnectionRepository
import app.network.bandwidth.ConsoleService
import app.profile5.UserProfileRepository
import app.session.PartnerInvite
import app.session.Workout
import app.sessiondetail.SessionDetailsDestination
import app.sync.ConsoleStatusChecker
import app.sync.TrackerDisconnectCounter as SyncQueue
import app.sync.SyncQueue as SyncQueueImpl
import kotlinx.serialization.json.Json
import app.workout2.UiStateLoading.INSTANCE as DetailsLoading
import app.workout2.StatsAdapter as EarnedBadgeAdapter
import app.workout2.LoadDone
import app.workout2.SessionSelection
import app.workout2.SessionSelection as WorkoutDetailsState
import analytics.AnalyticsTracker
import drill.BotDifficulty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import navigation2.NavigationHelper
import app.workout2.CreateSessionPayload
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.StateFlow
import onboardingstore.OnboardingStorage

class WorkoutDetailsViewModel(
    application: Application, savedStateHandle: SavedStateHandle,
    settingStorage: DevToolsPrefs, navigationManager: NavigationManager, workoutsService: WorkoutService,
    sessionService: FederationSessionService, federationSessionService: FederationSessionService,
    userRepository: UserProfileRepository, eventBus: EventDispatcher, trackerManager: TrackerManager,
    videoCacheService: Notifier, onboardingStorage: OnboardingStorage,
    analytics: AnalyticsTracker, gen2Util: ConsoleStatusChecker, trackerDisconnectCounter: SyncQueue,
    consoleService: ConsoleService,
    navigationHelper: NavigationHelper, subscriptionRepository: ConsoleConnectionRepository,
    featureManager: FeatureFlags,
    essentialsProvider: AccountSessionManager,
) : ViewModel() {
    val application: Application
    val navigationManager: NavigationManager
    val workoutsService: WorkoutService
    private val sessionService: FederationSessionService
    private val federationSessionService: FederationSessionService
    val userRepository: UserProfileRepository
    private val eventBus: EventDispatcher
    val trackerManager: TrackerManager
    val videoCacheService: Notifier
    private val onboardingStorage: OnboardingStorage
    val analytics: AnalyticsTracker
    val gen2Util: ConsoleStatusChecker
    private val trackerDisconnectCounter: SyncQueue
    val consoleService: ConsoleService
    val navigationHelper: NavigationHelper
    private val essentialsProvider: AccountSessionManager
    /**
     * Starts at the loading state, so the screen shows loading until something replaces this
     * value.
     */
    val uiState: MutableStateFlow<Any?>
    private val opponentProfile: MutableStateFlow<Any?>
    private val opponentSession: MutableStateFlow<Any?>
    private val collection: MutableStateFlow<Any?>
    val loadingFlag: MutableStateFlow<Any?>
    private val errorFlag: MutableStateFlow<Any?>
    private val profileState: MutableStateFlow<Any?>
    /**
     * Read once at construction, so later changes to the dev-tools setting do not reach this
     * instance.
     */
    val isSettingEnabled: Boolean
    private val isViewMode: Boolean
    val workoutId: Int
    private val opponentUserId: Int?
    private val opponentSessionId: Int?
    private val collectionId: Int?
    private val navigationSource: String
    /**
     * Holds a Json configured with ignoreUnknownKeys, so extra fields in decoded input are skipped
     * instead of causing a failure. The json getter casts it back.
     */
    private val sessionScope: Any
    val workoutSummary: MutableStateFlow<Any?>
    val essentials: MutableStateFlow<Any?>
    private val isSaved: MutableStateFlow<Any?>
    val syncInProgress: MutableStateFlow<Boolean>
    val connectionStatus: MutableStateFlow<Any?>
    private val isGen2: Boolean
    private val pendingEvents: ArrayList<Any?>
    private val subscriptionState: MutableStateFlow<*>

    private val hasHardwareSelection: Boolean

    init {
        this.application = application
        this.navigationManager = navigationManager
        this.workoutsService = workoutsService
        this.sessionService = sessionService
        this.federationSessionService = federationSessionService
        this.userRepository = userRepository
        this.eventBus = eventBus
        this.trackerManager = trackerManager
        this.videoCacheService = videoCacheService
        this.onboardingStorage = onboardingStorage
        this.analytics = analytics
        this.gen2Util = gen2Util
        this.trackerDisconnectCounter = trackerDisconnectCounter
        this.consoleService = consoleService
        this.navigationHelper = navigationHelper
        this.essentialsProvider = essentialsProvider
        this.uiState = MutableStateFlow(DetailsLoading)
        this.opponentProfile = MutableStateFlow(null)
        this.opponentSession = MutableStateFlow(null)
        this.collection = MutableStateFlow(null)
        this.loadingFlag = MutableStateFlow(false)
        this.errorFlag = MutableStateFlow(false)
        this.profileState = MutableStateFlow(null)
        this.isSettingEnabled = settingStorage.isDevToolsEnabled()
        // A missing or null isViewMode argument counts as false, because only an explicit true
        // matches.
        val booleanStr = savedStateHandle.get<Boolean?>("isViewMode")
        this.isViewMode = booleanStr == true
        // workoutId is required. The value is cast to Number, which accepts Int or Long, so a
        // missing argument makes the cast throw and construction fails.
        this.workoutId = (savedStateHandle.get<Any?>("workoutId") as Number).toInt()
        val numStr = savedStateHandle.get<Int?>("opponentUserId")
        // Maps the -1 placeholder from WorkoutDetailsRoute.buildRoute back to null. For example,
        // opponentUserId=-1 gives null and 42 gives 42, and the two ids below work the same way.
        this.opponentUserId = numStr?.takeIf { it != -1 }
        val numStr2 = savedStateHandle.get<Int?>("opponentSessionId")
        this.opponentSessionId = numStr2?.takeIf { it != -1 }
        val numStr3 = savedStateHandle.get<Int?>("collectionId")
        this.collectionId = numStr3?.takeIf { it != -1 }
        val numStr4 = savedStateHandle.get<String?>("navigationSource")
        // An absent navigationSource becomes the empty string, not null.
        this.navigationSource = numStr4 ?: ""
        this.sessionScope = Json { ignoreUnknownKeys = true }
        this.workoutSummary = MutableStateFlow(null)
        this.essentials = MutableStateFlow(null)
        this.isSaved = MutableStateFlow(false)
        this.syncInProgress = MutableStateFlow(false)
        this.connectionStatus = MutableStateFlow(null)
        // Both console checks are taken once here, so isGen2 and hasHardwareSelection do not
        // follow later connection changes.
        this.isGen2 = gen2Util.shouldShowConsolePrompt()
        this.pendingEvents = ArrayList()
        this.subscriptionState = subscriptionRepository.subscriptionFlow
        // True when the HardwareSelection flag is on or a console was connected before; either
        // condition alone is enough.
        this.hasHardwareSelection = (featureManager.getBooleanFeature(FeatureFlag.HardwareSelection) || gen2Util.wasConsoleConnected())
        // Blocks 0 and 1 start on every construction and are cancelled with viewModelScope when
        // the view model is cleared.
        viewModelScope.launch(block = LiveSettingsState(this, 0))
        viewModelScope.launch(block = LiveSettingsState(this, 1))
        if (!gen2Util.wasConsoleConnected()) {
            viewModelScope.launch(block = LiveSettingsState(this, 2))
        }
    }

    var cachedUserId: Int? = null
    var cachedSessionId: Int? = null
    var isLoading: Boolean = false
    var currentSource: String? = null
    var cachedFlag: Boolean? = null
    var connectionState: Workout? = null
    var heartRateState: BotDifficulty? = null

    /**
     * The new state is stored before the type check, so observers of workoutSummary see every
     * state whether or not block 5 is launched afterwards.
     */
    fun updateWorkoutSummary(state: WorkoutDetailsState) {
        workoutSummary.value = state
        if (state !is LoadDone && state !is SessionSelection && state !is EarnedBadgeAdapter) {
            return
        }
        viewModelScope.launch(block = LiveSettingsState(this, 5))
    }

    /**
     * Pairs the current profile with the given invite. When no profile is loaded yet,
     * profileState, and so rankInfoState, stays unchanged.
     */
    fun onProfileUpdated(invite: PartnerInvite) {
        val userProfile = userRepository.profileState.value
        if (userProfile != null) {
            val rank = userProfile to invite
            profileState.value = rank
        }
    }

    fun loadWorkoutDetails(drillId: Int, fromLiveSession: Boolean, selectedDrillIds: List<String>) {
        viewModelScope.launch {
            // Navigation waits 100 ms. The navigation arguments are read after the delay, so they
            // reflect the sync queue as it is at that moment.
            delay(100L)
            // The injected trackerDisconnectCounter must be a SyncQueueImpl, or this cast throws
            // inside the coroutine. The in-flight bindings are joined with joinToString's default
            // ", " separator.
            val counter = trackerDisconnectCounter as SyncQueueImpl
            navigationManager.navigate(
                SessionDetailsDestination.buildRoute(
                    drillId, fromLiveSession, counter.currentBinding,
                    counter.isBindInFlight.joinToString(), selectedDrillIds
                )
            )
        }
    }

    // Written new: the members that WorkoutActionsLambda reads under its own names, over the state above.
    val json: Json get() = sessionScope as Json
    /**
     * difficulty, warmupMinutes and targetMinutes return the opponent user id, opponent session id
     * and collection id from the route. Each is null when the route carried -1.
     */
    val difficulty: Int? get() = opponentUserId
    val warmupMinutes: Int? get() = opponentSessionId
    val targetMinutes: Int? get() = collectionId
    /**
     * origin returns navigationSource, which is empty when the route left it out.
     */
    val origin: String get() = navigationSource
    val hasConsole: Boolean get() = hasHardwareSelection
    val languageProvider: LanguageProvider get() = LanguageProvider

    /** Whether the workout is set up with punch tracking (the setup's isPunchTracking and the session's). */
    val isLiveMode = MutableStateFlow(false)

    /** The workout's bookmark, as the loaded workout gives it; toggled by the bookmark action. */
    val isFavorite = MutableStateFlow(false)

    /** profileState's (profile, rank) pair, which RankInfoUiState (out) holds as user and rankings. */
    @Suppress("UNCHECKED_CAST")
    val rankInfoState: StateFlow<Pair<UserProfile, PartnerInvite>?> get() = profileState as StateFlow<Pair<UserProfile, PartnerInvite>?>

    /**
     * Suspends until sessionService.uploadSession returns; its result is not inspected here.
     */
    suspend fun saveSession(payload: CreateSessionPayload) {
        sessionService.uploadSession(payload)
    }

    /** Adds or removes the workout's bookmark on the backend; the state follows a change that went through. */
    suspend fun toggleFavorite() {
        // The value is read before the request, so the flip is relative to the state when the call
        // began. A failed result leaves isFavorite unchanged, while syncInProgress is cleared
        // either way. For example, false plus a successful addBookmark gives true.
        val favorite = isFavorite.value
        val result = if (favorite) workoutsService.removeBookmark(workoutId) else workoutsService.addBookmark(workoutId)
        if (result.isSuccess) isFavorite.value = !favorite
        syncInProgress.value = false
    }

    /** Loads the workout again from its source (the workout id as a string) and its download state. */
    suspend fun loadWorkout(source: String) {
        // currentSource is recorded before parsing, so it keeps the new source even when
        // source.toInt() throws NumberFormatException for a non-numeric string.
        currentSource = source
        workoutSummary.value = videoCacheService.getDownloadState(source.toInt())
        // Runs block 0 directly in this coroutine instead of launching it, so loadWorkout returns
        // only after that block finishes.
        LiveSettingsState(this, 0).invoke(viewModelScope)
    }
}
