/*
 * Backs the session details screen: it loads one finished session and its workout, turns them into
 * state flows for results, per-user stats, and output, round and heart-rate graphs, and handles
 * rating, sharing, challenges, deleting and the in-app review request. Loading runs in
 * loadSessionDetails, which fetches the session, then its workout, then hands both to
 * updateSessionState. graphState is the shared load flag: it holds UiStateLoading until every
 * other flow has been filled, then AsyncUiStateData. uiState re-exposes that flag as AsyncUiState
 * for the screen, and onUiStateChanged opens the rating sheet once data arrives.
 */
package app.sessiondetail

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.PointF
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import app.compose4.WorkoutDetailsRoute
import analytics.AnalyticsTracker
import app.analytics.SessionSummaryEvent
import app.filter.NavigationManager
import app.challenges.ChallengesService
import workout.prefs.WorkoutTypePrefs
import app.network.bandwidth.ConsoleService
import drill.info.DrillInfo
import app.drill2.DrillNode
import app.events.EventDispatcher
import app.federation.FederationSessionService
import app.feedback.RatingSection
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AccountSessionManager
import app.logging.BreadcrumbLogger
import app.notifications.PushNotifications
import app.profile5.UserProfileRepository
import app.ratings.RatingPromptStorage
import app.render.GraphLine
import app.render.GraphLineStyle
import app.render.SessionUiState as SessionDetailsGraphData
import app.render.SessionResultUiState
import app.render.UserResultUiState
import app.render.outputGraphLines
import app.roundgraph.RoundComparisonGraphData
import app.roundgraph.roundGraphLines
import app.session.Workout
import app.sessionstats.SessionStatsUiState
import app.sessionstats.UserStatsUiState
import app.sessionstats.SetupUpdateContinuation
import app.strike.Kick
import app.strike.KickType
import app.strike.Punch
import app.strike.PunchType
import app.sync.ConsoleStatusChecker
import app.theme5.ThemeColors
import util.DateTimeUtil
import util.IntentUtil
import util.SystemUtil
import app.util2.botAvatarUrl
import app.util2.formatAverage
import app.util2.formatCount
import app.workout.state.SessionInfo
import app.workout.state.toSessionInfo
import app.workout2.AsyncUiStateData
import app.workout2.BotLevel
import app.workout2.Gender2
import app.workout2.OpponentType
import app.workout2.RoundStats2
import app.workout2.UiStateLoading
import app.workout2.WorkoutType
import com.cynenix.android.R
import com.cynenix.base.model.Challenge
import com.cynenix.base.model.UserSession
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.cynenix.base.model.AsyncUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.CancellationException
import arguments.SessionDetailsArgs
import app.sessiondetail.loadSessionDetails as refreshSessionDetails
import kotlinx.serialization.json.Json
import java.text.NumberFormat
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date
import kotlin.math.roundToInt

/**
 * The savedStateHandle and companionStorage parameters are read only during construction and are
 * not kept as properties. workoutsService is used to fetch the workout, and workoutService to
 * restart it and to build the rating repository.
 */
class SessionDetailViewModel(
    private val application: Application,
    private val navigationManager: NavigationManager,
    private val essentialsProvider: AccountSessionManager,
    private val sessionService: FederationSessionService,
    private val workoutsService: WorkoutService,
    private val appReviewStorage: RatingPromptStorage,
    private val eventBus: EventDispatcher,
    private val analyticsV2: AnalyticsTracker,
    private val workoutService: WorkoutService,
    private val consoleService: ConsoleService,
    private val gen2Util: ConsoleStatusChecker,
    companionStorage: WorkoutTypePrefs,
    private val challengesService: ChallengesService,
    private val userRepository: UserProfileRepository,
    private val featureManager: FeatureFlags,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), SessionContinuation {

    /**
     * Set from the loaded session before the workout fetch starts, and read by shareWorkout for
     * the link's id parameter.
     */
    private var workoutId: Int? = null
    /**
     * Filled by the lookup in init and replaced by createChallenge. No other member shown here
     * reads it.
     */
    private var challenge: Challenge? = null
    /**
     * Guards showSheetOnce. Only that method sets it, and it is never cleared, so the bottom sheet
     * is shown for this screen instance at most once.
     */
    private var navigated: Boolean = false

    private val appVersion = "2.6.1.0"
    private val logger = BreadcrumbLogger("SessionDetailScreenViewModel")

    /**
     * Typed Any so it can hold either UiStateLoading.INSTANCE or
     * AsyncUiStateData<SessionDetailsGraphState>. toggleGraphMode and uiState tell the two apart
     * with is-checks and an unchecked cast.
     */
    private val graphState = MutableStateFlow<Any>(UiStateLoading.INSTANCE)
    private val sheetState = MutableStateFlow(BotDifficulty.NONE)
    private val selectedTab = MutableStateFlow(SessionDetailsTab.OUTPUT)
    private val sessionInfo = MutableStateFlow<SessionInfo?>(null)
    private val userResults = MutableStateFlow<SessionResultUiState?>(null)
    private val sessionStats = MutableStateFlow<SessionStatsUiState?>(null)
    private val outputGraph = MutableStateFlow<SessionDetailsGraphData?>(null)
    private val heartRateGraph = MutableStateFlow<SessionDetailsGraphData?>(null)
    private val roundGraph = MutableStateFlow<RoundComparisonGraphData?>(null)
    /**
     * Fixed list of stat rows, returned unchanged by statTypeList.
     */
    private val statTypes: List<SetupUpdateContinuation> = listOf(
        SetupUpdateContinuation.TOTAL_DURATION,
        SetupUpdateContinuation.ROUNDS_COMPLETED,
        SetupUpdateContinuation.STRIKE_OUTPUT,
        SetupUpdateContinuation.STRIKES_THROWN,
        SetupUpdateContinuation.AVERAGE_MAX_SPEED,
        SetupUpdateContinuation.STRIKE_GOAL_COMPLETION,
        SetupUpdateContinuation.AVG_HEART_RATE,
        SetupUpdateContinuation.MAX_HEART_RATE,
        SetupUpdateContinuation.TOTAL_CALORIES,
    )
    /**
     * Needs both the saved-state flag and the RateTrackerExperience feature flag. It decides
     * whether the tracker rating is hidden and whether submitRating also sends the workout rating.
     */
    private val rateTrackerEnabled = savedStateHandle.get<Boolean>("showRatingPrompt")!! &&
            featureManager.getBooleanFeature(FeatureFlag.RateTrackerExperience)
    internal val ratingState = WorkoutRatingUiState()
    private val showInAppReview = MutableStateFlow(false)
    /**
     * Every navigation argument read with !! is a precondition: if showRatingPrompt, sessionId,
     * trackerDisconnectsCount, firmwareVersions or stackIds is absent from the saved state,
     * construction throws.
     */
    private val showRatingPrompt = savedStateHandle.get<Boolean>("showRatingPrompt")!!
    internal val sessionId: Int = savedStateHandle.get<Int>("sessionId")!!
    internal val trackerDisconnectsCount = savedStateHandle.get<Int>("trackerDisconnectsCount")!!
    internal val firmwareVersions = savedStateHandle.get<String>("firmwareVersions")!!
    /**
     * ignoreUnknownKeys lets drill JSON carry fields that DrillInfo does not declare, without
     * failing the decode.
     */
    private val jsonFormat = Json { ignoreUnknownKeys = true }
    /**
     * Splits on dots, so for example "4.7.9" becomes the parts "4", "7" and "9", exposed later
     * through stackIds.
     */
    private val stackIdParts = savedStateHandle.get<String>("stackIds")!!.split(".")

    /**
     * Read lazily, on first use, when an AVERAGE opponent card borrows the viewer's own username
     * and picture.
     */
    private val userProfile by lazy {
        essentialsProvider.userPublicProfile
    }
    /**
     * Falls back to the Application itself if applicationContext is null.
     */
    private val reviewManager: ReviewManager = ReviewManagerFactory.create(
        application.applicationContext ?: application,
    )

    /**
     * Kotlin runs this block in declaration order, after the properties above it and before those
     * declared below. The load therefore starts before dialogState, uiState and the task-facing
     * members exist.
     */
    init {
        loadSessionDetails()
        // The notification check runs only when the screen was opened with the rating prompt flag
        // set and the platform supports notifications.
        if (showRatingPrompt && PushNotifications.isNotificationSupported) {
            val lastRequestTime = companionStorage.preferences.getString(
                "KEY_LAST_NOTIFICATION_PERMISSION_PROMPT_DATE",
                null
            )
            // Prompts when no date has been stored, or when the stored date is more than one month
            // in the past. For example, a prompt stored on the 3rd of a month allows another one
            // after the 3rd of the next month.
            val shouldPromptNotification = if (lastRequestTime != null) {
                // The stored string must be in ZonedDateTime's ISO form, otherwise parse throws
                // here during construction.
                val lastRequest = ZonedDateTime.parse(lastRequestTime)
                ZonedDateTime.now().isAfter(lastRequest.plusMonths(1))
            } else {
                true
            }

            if (PushNotifications.isNotificationSupported &&
                !SystemUtil.hasNotificationPermission(application) &&
                shouldPromptNotification
            ) {
                navigationManager.navigate("/pushNotificationPermission")
            }
        }
        // The review request is only computed for users who have not already reviewed.
        // shouldRequestReview is suspend, so the result reaches showInAppReview asynchronously.
        if (featureManager.getBooleanFeature(FeatureFlag.AppRating) &&
            !appReviewStorage.reviewedState.value
        ) {
            viewModelScope.launch {
                showInAppReview.value = appReviewStorage.shouldRequestReview()
            }
        }

        viewModelScope.launch {
            challenge = challengesService.getChallengeForSession(sessionId)
        }
    }

    /**
     * getOrThrow turns a failed Result into an exception, which loadSessionDetails catches, so the
     * screen stays in its loading state.
     */
    private suspend fun fetchWorkout(id: Int): Workout = workoutsService.getWorkout(
        workoutId = id,
    ).getOrThrow()

    /**
     * Fills sessionInfo, userResults, sessionStats, outputGraph, roundGraph and heartRateGraph in
     * that order, all on the caller's coroutine. graphState is switched to data by the caller only
     * after this returns.
     */
    private fun updateSessionState(session: UserSession, workout: Workout) {
        val restResources = application.resources
        sessionInfo.value = workout.toSessionInfo(restResources)

        val ownerDrillInfo = jsonFormat.decodeFromString(DrillInfo.serializer(), session.drillData ?: "")
        // The tracker rating is hidden whenever rateTrackerEnabled is false.
        ratingState.hideTrackerRating = !rateTrackerEnabled
        val opponentSession = session.opponentSession
        val opponentDrillInfo = opponentSession?.drillData?.let {
            jsonFormat.decodeFromString(DrillInfo.serializer(), it)
        }

        var isWinner = false
        var opponentResult: UserResultUiState? = null
        var opponentStats: UserStatsUiState? = null
        // The opponent card and stats are built only when the opponent session exists and its
        // drill data decoded. Otherwise both stay null, and the owner counts as not the winner.
        if (opponentSession != null && opponentDrillInfo != null) {
            val opponentOutput = opponentSession.output
            // A tie counts as a win for the owner. The owner card gets isWinner, and the opponent
            // card gets its negation.
            isWinner = session.output >= opponentOutput
            val isAverage = opponentSession.opponentType == OpponentType.AVERAGE
            val botLevel = opponentSession.botLevel
            val botId = opponentSession.botId
            // The name is chosen in this order of precedence: a bot id with NewBots enabled looks
            // the name up in the available bots, or uses an empty string if no bot matches; then a
            // bot level maps to a fixed string resource; then an AVERAGE opponent shows the
            // viewer's username; otherwise the opponent's own username is used.
            val name = if (botId != null && featureManager.getBooleanFeature(FeatureFlag.NewBots)) {
                essentialsProvider.getAvailableBots().firstOrNull { it.id == botId }?.name ?: ""
            } else if (botLevel != null) {
                application.getString(
                    when (botLevel) {
                        BotLevel.EASY -> R.string.fc_bot_compact_name_easy
                        BotLevel.MEDIUM -> R.string.fc_bot_compact_name_medium
                        BotLevel.HARD -> R.string.fc_bot_compact_name_hard
                        BotLevel.BEAST -> R.string.fc_bot_compact_name_beast
                    }
                )
            } else if (isAverage) {
                userProfile.username
            } else {
                opponentSession.userProfile.username
            }
            // The avatar follows the same precedence as the name. An unmatched bot id gives a null
            // URL.
            val avatarUrl = if (botId != null && featureManager.getBooleanFeature(FeatureFlag.NewBots)) {
                essentialsProvider.getAvailableBots().firstOrNull { it.id == botId }?.avatarUrl
            } else if (botLevel != null) {
                botAvatarUrl(botLevel)
            } else if (isAverage) {
                userProfile.profilePictureMedium
            } else {
                opponentSession.userProfile.profilePictureMedium
            }
            // An AVERAGE opponent has no single person behind it, so its gender is reported as
            // UNKNOWN.
            val gender = if (isAverage) Gender2.UNKNOWN else opponentSession.userProfile.gender
            opponentResult = UserResultUiState(
                avatarUrl,
                gender,
                name,
                opponentOutput.roundToInt(),
                opponentSession.totalStrikeCount,
                null,
                null,
                opponentSession.startedAt.toLocalDate()
                    ?.let { DateTimeUtil.formatDateOrToday(it, false, null) } ?: "-",
                !isWinner,
                opponentSession.opponentType == OpponentType.SELF,
                true,
            )
            // The opponent's stats are built with the owner's drill info, so goal completion and
            // total rounds use the owner's drill.
            opponentStats = buildUserStats(false, ownerDrillInfo, opponentSession)
        }

        val ownerProfile = session.userProfile
        val userSession = UserResultUiState(
            ownerProfile.profilePictureMedium,
            ownerProfile.gender,
            ownerProfile.username,
            session.output.roundToInt(),
            session.totalStrikeCount,
            null,
            null,
            session.startedAt.toLocalDate()?.let { DateTimeUtil.formatDateOrToday(it, false, null) } ?: "-",
            isWinner,
            true,
            false,
        )
        userResults.value = SessionResultUiState(userSession, opponentResult)
        // The owner's stats always use the owner flag. The two trailing false values are the
        // initial expanded states that toggleOutputExpanded and toggleStrikesExpanded later flip
        // through copy.
        sessionStats.value = SessionStatsUiState(
            buildUserStats(true, ownerDrillInfo, session),
            opponentStats,
            false,
            false,
        )

        // Output per round, owner against opponent
        val isKickboxing = listOf(WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING)
            .contains(sessionInfo.value?.workoutType ?: WorkoutType.BOXING)
        val opponentOutput = opponentSession?.output ?: 0f
        val heartRateSamples = ownerDrillInfo.heartRateSamples
        // Only working rounds count. A drill with a warm-up, five rounds and a cool-down gets the
        // x labels 1 through 5.
        val roundCount = ownerDrillInfo.rounds.count { !it.isWarmup && !it.isCooldown }
        val roundLabels = (1..roundCount).map { it }
        // Adds 20 as headroom above the higher of the two outputs, then splits the range into five
        // steps. Outputs of 80 and 60 give 100, a step of 20, and labels 0, 20, 40, 60, 80, 100. A
        // maximum of 83 gives 103, a truncated step of 20, and a top label of 100 that sits below
        // the scale.
        val outputMax = maxOf(session.output, opponentOutput) + 20f
        val outputStep = (outputMax / 5f).toInt()
        val outputLabels = (0..5).map { it * outputStep }
        outputGraph.value = SessionDetailsGraphData(
            isKickboxing,
            roundLabels,
            outputLabels,
            outputGraphLines(roundCount, ownerDrillInfo, outputMax, null),
            opponentDrillInfo?.let { outputGraphLines(roundCount, it, outputMax, null) },
            outputGraphLines(roundCount, ownerDrillInfo, outputMax, Punch(PunchType.UNKNOWN)),
            opponentDrillInfo?.let { outputGraphLines(roundCount, it, outputMax, Punch(PunchType.UNKNOWN)) },
            outputGraphLines(roundCount, ownerDrillInfo, outputMax, Kick(KickType.UNKNOWN)),
            opponentDrillInfo?.let { outputGraphLines(roundCount, it, outputMax, Kick(KickType.UNKNOWN)) },
        )

        // Strikes per round against the round goals
        val roundGraphKickboxing = listOf(WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING)
            .contains(sessionInfo.value?.workoutType ?: WorkoutType.BOXING)
        val roundGraphCount = ownerDrillInfo.rounds.count { !it.isWarmup && !it.isCooldown }
        val roundGraphLabels = (1..roundGraphCount).map { it }
        // Collects the highest strike goal and the highest strikes-thrown count for each side
        // present, with a missing strikesThrown counted as 0. maxOf throws if a side has no
        // rounds.
        val roundMaxima = ArrayList<Int>()
        val ownerRounds = DrillNode(ownerDrillInfo, null).rounds
        roundMaxima.add(ownerRounds.maxOf { it.strikeGoal })
        roundMaxima.add(ownerRounds.maxOf { it.strikesThrown ?: 0 })
        if (opponentDrillInfo != null) {
            val opponentRounds = DrillNode(opponentDrillInfo, null).rounds
            roundMaxima.add(opponentRounds.maxOf { it.strikeGoal })
            roundMaxima.add(opponentRounds.maxOf { it.strikesThrown ?: 0 })
        }
        // Adds 50 of headroom. A highest value of 120 gives 170, a step of 34, and labels 0 to
        // 170.
        val roundMax = (roundMaxima.maxOrNull() ?: 0) + 50f
        val roundStep = (roundMax / 5f).toInt()
        val roundValueLabels = (0..5).map { it * roundStep }
        roundGraph.value = RoundComparisonGraphData(
            roundGraphKickboxing,
            roundGraphLabels,
            roundValueLabels,
            opponentDrillInfo == null,
            roundGraphLines(roundGraphCount, ownerDrillInfo, roundMax, false, null),
            roundGraphLines(roundGraphCount, opponentDrillInfo, roundMax, false, null),
            roundGraphLines(roundGraphCount, ownerDrillInfo, roundMax, false, Punch(PunchType.UNKNOWN)),
            roundGraphLines(roundGraphCount, opponentDrillInfo, roundMax, false, Punch(PunchType.UNKNOWN)),
            roundGraphLines(roundGraphCount, ownerDrillInfo, roundMax, false, Kick(KickType.UNKNOWN)),
            roundGraphLines(roundGraphCount, opponentDrillInfo, roundMax, false, Kick(KickType.UNKNOWN)),
            roundGraphLines(roundGraphCount, ownerDrillInfo, roundMax, true, null),
        )

        // Heart rate over the workout
        val birthDate = userRepository.profile.value?.birthDate
        // If the profile has no birth date, the age is taken as 30. Otherwise it counts whole
        // years up to today.
        val age = if (birthDate != null) ChronoUnit.YEARS.between(birthDate, LocalDate.now()).toInt() else 30
        val calories = session.calories?.toFloat()
        val heartRateRoundCount = ownerDrillInfo.rounds.count { !it.isWarmup && !it.isCooldown }
        val heartRateRoundLabels = (1..heartRateRoundCount).map { it }
        // An empty sample list gives 0, so the scale becomes 20 with a step of 4. With a peak of
        // 160 the scale is 180, with a step of 36.
        val heartRateMax = maxOf(heartRateSamples.maxOfOrNull { it.heartRate }?.toInt() ?: 0, 0) + 20f
        val heartRateStep = (heartRateMax / 5f).toInt()
        val heartRateLabels = (0..5).map { it * heartRateStep }
        val points = ArrayList<PointF>()
        val drillNode = DrillNode(ownerDrillInfo, null)
        val workRounds = drillNode.rounds.filter { !it.info.isWarmup && !it.info.isCooldown }
        // The working time uses each round's activeDuration when present and its full duration
        // otherwise. The warm-up always uses the full duration.
        val workDuration = workRounds.sumOf { it.activeDuration ?: it.duration }
        val warmupDuration = drillNode.rounds.filter { it.info.isWarmup }.sumOf { it.duration }
        for (sample in heartRateSamples) {
            // Sample timestamps are in seconds, so they are multiplied by 1000 for Date's
            // milliseconds. Samples that elapsedSecondsAt cannot place return null and are
            // skipped.
            val elapsed = drillNode.elapsedSecondsAt(
                DateTimeUtil.toLocalDateTime(Date(sample.timestamp.toLong() * 1000)),
            )
            if (elapsed != null) {
                // Share of the working rounds passed, counted from the end of the warm-up
                val progress = (elapsed - warmupDuration) / workDuration
                // Samples taken during the warm-up come out negative, and samples after the work
                // rounds come out above 1, so both are dropped. The y value is also a fraction of
                // the scale: a heart rate of 144 on a scale of 180 plots at 0.8.
                if (progress in 0.0..1.0) {
                    points.add(PointF(progress.toFloat(), sample.heartRate.toUInt().toFloat() / heartRateMax))
                }
            }
        }
        heartRateGraph.value = SessionDetailsGraphData(
            xLabels = heartRateRoundLabels,
            yLabels = heartRateLabels,
            ownerLines = listOf(GraphLine(points, GraphLineStyle.PATH, ThemeColors.heartRate)),
            opponentLines = null,
            heartRateSamples = ownerDrillInfo.heartRateSamples,
            drillInfo = ownerDrillInfo,
            age = age,
            calories = calories,
        )
    }

    override fun onBackClicked() {
        // With the rating prompt flag set, back pops only when the profile route is on the back
        // stack, and the pop is posted to the navigation handler so it runs on a later message.
        // Otherwise back does nothing in this mode.
        if (showRatingPrompt) {
            if (navigationManager.backStack.any { "/profile/{tabIndex}".equals(it, ignoreCase = false) }) {
                navigationManager.handler.post { navigationManager.popBackStack(null) }
            }
            return
        }
        navigationManager.popBackStack(null)
    }

    override fun toggleGraphMode() {
        val graph = graphState
        // Acts only after loading has finished, and only for kickboxing or shadow kickboxing. In
        // every other case the call is ignored.
        if (graph.value is AsyncUiStateData<*> &&
            sessionInfo.value?.workoutType in listOf(
                WorkoutType.KICKBOXING, WorkoutType.SHADOW_KICKBOXING,
            )
        ) {
            @Suppress("UNCHECKED_CAST")
            val current = graph.value as AsyncUiStateData<SessionDetailsGraphState>
            // Assigns a new AsyncUiStateData rather than changing the current one, so the
            // StateFlow sees a new value.
            graph.value = AsyncUiStateData(
                SessionDetailsGraphState(
                    !current.value.strikesSelected,
                ),
            )
        }
    }

    override fun submitRating() {
        // Does nothing until the workout's session info has loaded, because every call below needs
        // its workoutId or the whole info.
        val master = sessionInfo.value ?: return

        analyticsV2.track(
            SessionSummaryEvent(
                master.workoutId,
                ratingState.stars.value,
                ratingState.review.value,
            ),
        )
        // The remote submit and the tracker rating run in separate coroutines, so they neither
        // wait for nor block each other. submitted is set at once, without waiting for either to
        // finish.
        viewModelScope.launch {
            sessionService.submitRating(master, ratingState.stars.value, ratingState.review.value)
        }
        // With the trackers' rating shown, the rating goes with their details too (SessionDetailsSaveTask.kt).
        if (rateTrackerEnabled) viewModelScope.launch { sendWorkoutRating(SessionDetailsArgs(master.workoutId)) }
        ratingState.submitted.value = true
        // Only a 5-star rating updates the counters. The preference is written with apply, which
        // does not wait for the disk write, and the stored value is the current
        // fiveStarWorkoutCount plus one.
        if (ratingState.stars.value == 5) {
            appReviewStorage.preferences.edit()
                .putInt(
                    "KEY_COUNT_OF_5_STARED_WORKOUTS",
                    appReviewStorage.fiveStarWorkoutCount.value + 1,
                )
                .apply()
            appReviewStorage.defaultWorkoutCountState.value++
        }

        viewModelScope.launch {
            eventBus.publishSessionRated(sessionId)
        }
    }

    /**
     * Reloads everything, putting graphState back to loading first.
     */
    override fun retry() {
        loadSessionDetails()
    }

    override fun toggleStrikesExpanded() {
        val current = sessionStats.value ?: return
        // copy replaces the whole stats value, which is what makes the flow emit the change.
        sessionStats.value = current.copy(strikesExpanded = !current.strikesExpanded)
    }

    override fun shareWorkout() {
        // The link carries the workout id, the account's user id and this session's id as the id,
        // l and d query parameters.
        val url = Uri.Builder()
            .scheme("https")
            .authority("app.example")
            .path("workouts")
            .appendQueryParameter("id", workoutId.toString())
            .appendQueryParameter("l", essentialsProvider.userId.toString())
            .appendQueryParameter("d", sessionId.toString())
            .build()
            .toString()
        IntentUtil.shareText(application, url)
    }

    override fun ratingUiState() = ratingState

    override fun sessionInfoFlow() = sessionInfo

    override fun heartRateGraphFlow() = heartRateGraph

    override fun toggleOutputExpanded() {
        val current = sessionStats.value ?: return
        sessionStats.value = current.copy(outputExpanded = !current.outputExpanded)
    }

    override fun setReview(
        review: String,
    ) {
        ratingState.review.value = review
    }

    override fun isRatingPromptShown() = showRatingPrompt

    override fun selectTab(tab: SessionDetailsTab) {
        selectedTab.value = tab
    }

    override fun graphStateFlow() = graphState

    override fun hideSheet() {
        sheetState.value = BotDifficulty.NONE
    }

    override fun isRateTrackerEnabled(): Boolean = rateTrackerEnabled

    // The bottom sheet is opened at most once for this screen.
    override fun showSheetOnce(content: @Composable () -> Unit) {
        // Called again on every data state by onUiStateChanged, so this check is what stops the
        // rating sheet from opening twice.
        if (!navigated) {
            navigationManager.showBottomSheet(content)
            navigated = true
        }
    }

    override fun openWorkout(index: Int) {
        navigationManager.navigate(
            WorkoutDetailsRoute.buildRoute(index, navigationSource = "SessionDetails")
        )
    }

    /**
     * Fetches a ReviewInfo asynchronously and launches the review flow only if that request
     * succeeded and the context is an Activity.
     */
    override fun requestInAppReview(context: Context) {
        val launchReview = { reviewInfo: ReviewInfo ->
            (context as? Activity)?.let { reviewManager.launchReviewFlow(it, reviewInfo) }
        }
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                launchReview(task.result)
            }
        }
        // Cleared right away, before the request completes, so the prompt is not requested again
        // even if the flow fails or never launches.
        showInAppReview.value = false
    }

    override fun openSupport() {
        IntentUtil.openUrl(application, "http://support.app.example/")
        // Dismisses whatever the navigation manager is showing right after handing the URL to
        // IntentUtil.
        navigationManager.dismiss()
    }

    override fun sheetStateFlow() = sheetState

    override fun sessionStatsFlow() = sessionStats

    override fun restartWorkout() {
        // Needs the loaded session info, as submitRating does.
        val master = sessionInfo.value ?: return
        viewModelScope.launch {
            workoutService.restartWorkout(master)
        }
    }

    override fun showSheet() {
        sheetState.value = BotDifficulty.SHOWN
    }

    override fun createChallenge() {
        // The sheet shows LOADING while the challenge is created, then closes, and the new
        // challenge replaces any earlier one.
        sheetState.value = BotDifficulty.LOADING
        viewModelScope.launch {
            challenge = challengesService.createChallenge(sessionId)
            sheetState.value = BotDifficulty.NONE
        }
    }

    override fun setRating(stars: Int) {
        ratingState.stars.value = stars
    }

    override fun statTypeList() = statTypes

    override fun userResultsFlow() = userResults

    override fun outputGraphFlow() = outputGraph

    override fun reviewRequestFlow() = showInAppReview

    /**
     * Builds one column of the stats table. The owner gets heart rate and calories, while the
     * other side has them blanked, and its count and average text is formatted with isOwner passed
     * through.
     */
    private fun buildUserStats(
        isOwner: Boolean,
        drillInfo: DrillInfo?,
        roundStats: RoundStats2,
    ): UserStatsUiState {
        val drillNode = if (drillInfo != null) DrillNode(drillInfo, null) else null
        val restResources = application.resources
        // A drill without its own strike goal falls back to the default goal. Without drill info
        // there is no goal at all.
        val strikeGoal = if (drillInfo != null) drillInfo.strikeGoal ?: drillInfo.defaultStrikeGoal else null
        val strikeOutput = roundStats.strikeOutput
        val strikesThrown = roundStats.strikesThrown
        val punchesThrown = roundStats.punchesThrown
        val totalRounds = drillNode?.workoutRoundCount() ?: 0
        val roundsCompleted = roundStats.roundsCompleted
        val averagePower = roundStats.averagePower.roundToInt()
        val averageSpeed = roundStats.averageSpeed.roundToInt()
        val averageIntensity = roundStats.averageIntensity.roundToInt()
        val maxSpeed = roundStats.maxSpeed
        val duration = roundStats.duration
        var averageHeartRate: Int? = if (drillInfo != null) {
            // An empty sample list averages to NaN, which toInt makes 0, and takeIf then turns
            // that into null.
            drillInfo.heartRateSamples.map { it.heartRate.toInt() }.average().toInt().takeIf { it > 0 }
        } else {
            null
        }
        if (!isOwner) averageHeartRate = null
        var maxHeartRate: Int? = drillInfo?.heartRateSamples?.maxOfOrNull { it.heartRate }?.toInt()
        if (!isOwner) maxHeartRate = null
        var calories: Float? = roundStats.calories?.toFloat()
        if (!isOwner) calories = null

        val label = if (isOwner) R.string.label_you else R.string.label_them
        // The goal share is capped at 100 percent. 150 strikes against a goal of 200 give 75, and
        // 250 strikes give 100. A missing or zero goal shows "--".
        val goalCompletion = if (strikeGoal != null && strikeGoal != 0) {
            restResources.getString(
                R.string.value_percent,
                (minOf(1.0, strikesThrown.toDouble() / strikeGoal) * 100).toInt(),
            )
        } else {
            "--"
        }
        // Without drill info, total rounds is 0 and only the completed count is shown, for example
        // "3". Otherwise it shows a fraction such as "3/5".
        val rounds = if (totalRounds == 0) roundsCompleted.toString() else "$roundsCompleted/$totalRounds"
        val strikeOutputText = formatCount(isOwner, strikeOutput)
        val strikesThrownText = formatCount(isOwner, strikesThrown)
        val punchesThrownText = formatCount(isOwner, punchesThrown)
        val averagePowerText = formatAverage(averagePower, isOwner)
        val averageSpeedText = formatAverage(averageSpeed, isOwner)
        val averageIntensityText = formatAverage(averageIntensity, isOwner)
        // Speed is stored in m/s and shown in mph
        val speed = restResources.getString(R.string.value_mph, maxSpeed * 2.237)
        // Duration is in seconds. roundToInt rounds halves up, so 150 s becomes 2.5 and then 3
        // minutes.
        val minutes = (duration / 60f).roundToInt()
        val minutesUnit = restResources.getQuantityString(R.plurals.label_minutes_short, minutes).lowercase()
        val durationText = "$minutes $minutesUnit"

        return UserStatsUiState(
            label,
            goalCompletion,
            rounds,
            strikeOutputText,
            strikesThrownText,
            punchesThrownText,
            averagePowerText,
            averageSpeedText,
            averageIntensityText,
            speed,
            durationText,
            averageHeartRate?.takeIf { it > 0 }?.toString() ?: "--",
            maxHeartRate?.takeIf { it > 0 }?.toString() ?: "--",
            calories?.takeIf { it > 0f }?.let { NumberFormat.getInstance().format(it.toInt()) } ?: "--",
        )
    }

    /**
     * The workoutId is stored before the workout fetch, so shareWorkout has it even if that fetch
     * fails.
     */
    fun loadSessionDetails() {
        graphState.value = UiStateLoading.INSTANCE

        viewModelScope.launch {
            try {
                val session = sessionService.getSession(sessionId)
                workoutId = session.workoutId
                updateSessionState(session, fetchWorkout(session.workoutId))
                graphState.value = AsyncUiStateData(SessionDetailsGraphState(false))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The loading state stays in place so the screen can retry.
            }
        }
    }

    override fun roundGraphFlow() = roundGraph

    override fun selectedTabFlow() = selectedTab

    override fun onSheetDismissed() {
        sheetState.value = BotDifficulty.NONE
    }

    // The members the first commit's screen (SessionScreens.kt) reads, over what this view model holds under other
    // names: the graphs' load state as an AsyncUiState, the results, the output, heart rate and round graphs, the
    // session's workout, the tab, the delete dialog and back.
    private val dialogState = MutableStateFlow<SessionDetailsDialog?>(null)
    /**
     * Started eagerly so the mapped value is always current. AsyncUiStateData becomes Data, and
     * every other value, including UiStateLoading, becomes Loading.
     */
    private val uiState: StateFlow<AsyncUiState<SessionDetailsGraphState>> = graphState.map {
        @Suppress("UNCHECKED_CAST")
        if (it is AsyncUiStateData<*>) AsyncUiState.Data((it as AsyncUiStateData<SessionDetailsGraphState>).value) else AsyncUiState.Loading
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AsyncUiState.Loading)

    fun getUiState() = uiState
    fun getSessionResult() = userResults
    fun getPowerFlow() = outputGraph
    fun getHeartRateFlow() = heartRateGraph
    fun getStrikeFlow() = roundGraph
    fun getTimelineFlow() = sessionInfo
    fun getSelectedTab() = selectedTab
    fun getDialogState() = dialogState
    fun onTabSelected(tab: SessionDetailsTab) = selectTab(tab)
    fun isTrackingSession() = rateTrackerEnabled
    fun onBackClick() = onBackClicked()
    /**
     * showIntro flips the output section's expanded state, and showSummary flips the strikes
     * section's expanded state.
     */
    fun showIntro() = toggleOutputExpanded()
    fun showSummary() = toggleStrikesExpanded()
    fun showDeleteDialog() {
        dialogState.value = SessionDetailsDialog.DeleteConfirmation
    }
    fun dismissDialog() {
        dialogState.value = null
    }

    /** Once the session has loaded after a workout (the rating prompt asked for), its rating opens in the bottom sheet. */
    fun onUiStateChanged(state: AsyncUiState<SessionDetailsGraphState>, ratingTitle: String) {
        if (state is AsyncUiState.Data && showRatingPrompt) {
            // The rating section passes a value one lower than the stored star count, so a value
            // of 2 sets 3 stars.
            showSheetOnce { RatingSection(ratingTitle, ratingState, ::openSupport, { setRating(it + 1) }, ::setReview, ::submitRating) }
        }
    }

    fun deleteSession() {
        // Deleting stays in place while the request runs. On success the dialog clears and the
        // screen pops. On failure Error replaces it.
        dialogState.value = SessionDetailsDialog.Deleting
        viewModelScope.launch {
            if (sessionService.deleteSession(sessionId).isSuccess) {
                dialogState.value = null
                navigationManager.popBackStack(null)
            } else {
                dialogState.value = SessionDetailsDialog.Error
            }
        }
    }

    // The members the first commit's load and save tasks (SessionDetailsLoadTask.kt, SessionDetailsSaveTask.kt) read:
    // the details' refresh with its viewed event, the sync after a rating, and the trackers' rating.
    internal val analytics get() = analyticsV2
    /**
     * Optional argument, so it is read without !! and may be null.
     */
    internal val origin: String? = savedStateHandle.get<String>("origin")
    internal val errorLogger get() = logger
    /**
     * Starts as LOADING, independent of graphState.
     */
    internal val loadState = MutableStateFlow(SessionDetailsLoadState.LOADING)
    internal val sessionSource = SessionDetailsSource()
    internal val sessionRepository = SessionDetailsRepository(sessionService, sessionSource)
    /**
     * The sync manager is bound to this screen's sessionId and to the repository built over the
     * shared session source.
     */
    internal val syncManager = SessionSyncManager(sessionRepository, sessionId)
    internal val accountManager get() = userRepository
    internal val trackerManager get() = essentialsProvider.trackerManager
    /**
     * The rating repository receives workoutService and the fixed appVersion string.
     */
    internal val ratingRepository = SessionRatingRepository(workoutService, appVersion)
    internal val stackIds get() = stackIdParts

    /**
     * This block runs after every property above it, including the repositories and syncManager.
     * The three coroutines run independently of the load started by the first init block.
     */
    init {
        viewModelScope.launch { collectSessionUpdates() }
        viewModelScope.launch { collectSyncEvents() }
        viewModelScope.launch { refreshSessionDetails() }
    }
}
