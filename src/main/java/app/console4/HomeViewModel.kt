/*
 * Drives the home screen: it turns a HomeSectionInfo response, recommendations, courses and stacks
 * into one MutableStateFlow per visible section, and returns null for a section that has nothing
 * to show. Several builders publish placeholder cards at once and launch a task in viewModelScope
 * that later fills the same flow, so the screen can render before the data arrives. The init block
 * starts the long-running coroutines when the ViewModel is built, and all of them are cancelled
 * with viewModelScope. The flags isLoadingProgress and isLoadingSettings open console sheets, and
 * each sheet action clears its flag again. Click handlers pick a navigation route, and the
 * Bluetooth helper sets the prompt state.
 */
package app.console4

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adapters2.WorkoutService
import analytics.AnalyticsTracker
import app.challenges.ChallengesService
import app.console3.ConsoleService
import app.console3.DefaultConsoleService
import app.console3.PunchTutorialPrefs
import app.coroutines.PromoCardsService
import app.courses.CourseCardPlaceholder
import app.courses.CourseCardState
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.flows.FlowMapper
import app.format.WorkoutFormatter
import home.data.HomeInfoRepository
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.console3.ExploreSource
import app.injection2.ProfileStateHolder
import json.ParamsEncoder
import app.logging.BreadcrumbLogger
import app.navigation2.PathDetailsDestination
import app.navigation2.ProgramDetailsDestination
import app.navigation2.ProgramOverviewDestination
import app.paywall.PaywallState
import workout.prefs.WorkoutTypePrefs
import app.profile5.UserProfileRepository
import app.programs.ProgramTask
import app.recommend.RecommendationService
import app.remote3.RemoteConnectionManager
import app.runtime.RefreshTask
import app.session.ComboLevel
import app.session.PathRecommendation
import app.session.ProgramRecommendation
import app.session.Recommendation
import app.session.WorkoutRecommendation
import app.shelves.ShelfType
import app.shelves.ShelfViewModel
import app.sync.ConsoleStatusChecker
import app.tasks.SubscriptionTask
import app.tasks.ViewModelTask
import app.ui.tasks.SectionTask
import util.SessionNavigator
import app.util5.Course
import app.util5.CourseService
import app.workout.state.ExploreCourseAction
import app.workout.state.OpenCourseAction
import app.workout.state.StackCardState
import app.workout.state.TrainerCardState
import app.workout.state.WorkoutCardPlaceholder
import app.workout2.WorkoutType
import app.workout2.WorkoutsFilterRequest
import com.cynenix.android.R
import com.cynenix.android.app.DeepLinkResolver
import com.cynenix.base.model.Challenge
import com.cynenix.base.model.federation.Stack
import com.cynenix.base.model.home.HomeSectionInfo
import com.cynenix.base.model.home.WorkoutListItemResponse
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.console6.OtaUpdateStatus
import kotlinx.coroutines.launch
import navigation2.NavigationHelper
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.min

/**
 * Constructor parameters without val, such as challengesService and subscriptionRepository, are
 * used only during construction: in property initializers and in the init block.
 */
class HomeViewModel(
    val application: Application,
    val navigationManager: NavigationManager,
    val navigationHelper: NavigationHelper,
    val homeService: HomeInfoRepository,
    val workoutsService: WorkoutService,
    val recommendationService: RecommendationService,
    val eventBus: EventDispatcher,
    val consoleService: ConsoleService,
    val workoutNavigationHelper: SessionNavigator,
    val consoleBluetoothHandler: ConnectionController,
    val bluetoothService: BluetoothStateManager,
    val bluetoothPermissions: PermissionChecker,
    val analytics: AnalyticsTracker,
    val gen2Util: ConsoleStatusChecker,
    val promoCardsService: PromoCardsService,
    val userRepository: UserProfileRepository,
    val deepLinkResolver: DeepLinkResolver,
    val featureManager: FeatureFlags,
    val consoleStorage: PunchTutorialPrefs,
    val courseService: CourseService,
    val companionStorage: WorkoutTypePrefs,
    val remoteClientConnectionManager: RemoteConnectionManager,
    challengesService: ChallengesService,
    subscriptionRepository: ProfileStateHolder,
    companionAppFeatures: ExploreSource
) : ViewModel(), ConsoleState {

    val appVersion = "2.6.1.0"
    /**
     * Starts as EmptyState; setLoading resets it to EmptyState unless it already holds a Model.
     */
    val greetingState = MutableStateFlow<ConsoleStatus>(EmptyState.INSTANCE)
    val isLoadingHome = MutableStateFlow(false)
    val isLoadingProgress = MutableStateFlow(false)
    val isLoadingCourses = MutableStateFlow(false)
    /**
     * The cast means consoleService must be a DefaultConsoleService. Any other implementation
     * throws ClassCastException while the ViewModel is being built, and heroState below needs the
     * same cast.
     */
    val authenticatedState = (consoleService as DefaultConsoleService).authenticatedState
    val isLoadingMarketing = MutableStateFlow(false)
    /** Written new: the flag of the prompt that offers an available console update, made before init starts what sets it. */
    val isLoadingSettings = MutableStateFlow(false)
    val hasBluetoothPermission = MutableStateFlow(false)
    val bluetoothMessage = MutableStateFlow<Int?>(null)
    val heroState = FlowMapper(2, (consoleService as DefaultConsoleService).otaUpdateState)
    /**
     * This is the repository's own MutableStateFlow, not a copy, so a value written here or there
     * is seen by both. onWorkoutItemClicked reads its isActive.
     */
    val userStatus: MutableStateFlow<PaywallState?> = subscriptionRepository.accessFlow
    val logger = BreadcrumbLogger("HomeScreenViewModel")

    /**
     * The lazy initializer runs once, on the first read of sections, and the result is kept. The
     * default lazy mode is synchronized, so concurrent first reads still compute it a single time.
     */
    val sections by lazy(HomeViewModelAction(this, 0))
    /**
     * The flag is read once at construction, so a later flag change does not affect this
     * ViewModel.
     */
    val showWorkoutOfTheWeek = featureManager.getBooleanFeature(FeatureFlag.WorkoutOfTheWeek)

    /**
     * These id lists feed workoutRequestFor for the DO_IT_AGAIN and BOOKMARKED shelves. While a
     * list is null, the request carries workoutIds = null.
     */
    var doItAgainWorkouts: List<Long>? = null
    var bookmarkedWorkouts: List<Long>? = null

    var isLoadingWorkouts = false
    var challenge: Challenge? = null
    var lastRefreshTime: LocalDateTime? = null
    var isRefreshing = false

    /**
     * Property initializers and this block run in source order. consoleUpdateProgress and
     * isConsoleUpdating are declared below, so they are initialized only after these coroutines
     * have been launched.
     */
    init {
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 8))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 3))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 6))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 7))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 4))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 5))
        viewModelScope.launch(block = SubscriptionTask(this, subscriptionRepository, null, 6))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 0))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 1))
        viewModelScope.launch(block = HomeViewModelCoroutine(this, null, 2))
        // The callback is installed on the connection controller, so this ViewModel is referenced
        // from outside until the callback is replaced.
        consoleBluetoothHandler.pendingCallback = HomeViewModelAction(this, 1)
        viewModelScope.launch(block = ViewModelTask(this, challengesService, null, 2))
    }

    /**
     * A failed Result is rebuilt with its original exception, or with a plain Exception if it has
     * none. The success type is List<Any?>, so the page items are passed on without conversion.
     */
    suspend fun fetchTutorialsPreview(): Result<List<Any?>> {
        val result = workoutsService.getTutorials(workoutRequestFor(ShelfType.TUTORIALS), 100, null, null)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: Exception())
        }
        val page = result.getOrThrow()
        // Only the first five tutorials are shown on the home screen.
        return Result.success(page.items.subList(0, min(page.items.size, 5)))
    }

    /**
     * This uses the same failure handling as fetchTutorialsPreview, and the filter comes from
     * workoutRequestFor for the given shelf.
     */
    suspend fun fetchWorkoutsForFilter(shelfType: ShelfType): Result<List<Any?>> {
        val result = workoutsService.fetchWorkouts(workoutRequestFor(shelfType), 5)
        if (result.isFailure) {
            return Result.failure(result.exceptionOrNull() ?: Exception())
        }
        return Result.success(result.getOrThrow().items)
    }

    /**
     * A greeting is produced only when the text is non-null, non-empty and the section is not
     * hidden. A missing greetingSection counts as not hidden but has no text, so it yields null.
     * The !! below holds because isNullOrEmpty has already excluded null.
     */
    fun createGreetingSection(info: HomeSectionInfo): MutableStateFlow<GreetingSectionState>? {
        val greetingSection = info.greetingSection
        val greeting = greetingSection?.greeting
        val hidden = greetingSection?.isHidden == true

        if (!greeting.isNullOrEmpty() && !hidden) {
            return MutableStateFlow(GreetingSectionState(greeting!!))
        }
        return null
    }

    /**
     * Recommendations are matched to courses by id, in recommendation order. Program
     * recommendations use programId and path recommendations use pathId. Other recommendation
     * kinds and ids with no matching course are skipped.
     */
    fun createHeroCoursesSection(
        info: HomeSectionInfo,
        recommendations: List<Recommendation>?,
        courses: List<Course>
    ): MutableStateFlow<HeroCoursesState>? {
        val hero = info.heroHomeSection
        if (hero != null) {
            // This placeholder state is replaced before the flow is returned. When no card
            // matches, the flow is dropped and the method returns null.
            val placeholders = List(3) { CourseCardPlaceholder() }
            val flow = MutableStateFlow(HeroCoursesState(hero.index, "", "", "", ArrayList(placeholders)))
            val cards = ArrayList<CourseCardState>()
            if (recommendations != null) {
                for (recommendation in recommendations) {
                    when (recommendation) {
                        is ProgramRecommendation -> {
                            courses.firstOrNull { it.id == recommendation.programId }?.let {
                                cards.add(convertToCourseItem(it))
                            }
                        }

                        is PathRecommendation -> {
                            courses.firstOrNull { it.id == recommendation.pathId }?.let {
                                cards.add(convertToCourseItem(it))
                            }
                        }

                        else -> {}
                    }
                }
            }
            // Example: recommendations [program "a", workout, path "x"] against courses containing
            // only "a" give one card, so the hero section is shown with that card. With zero
            // matches the result is null.
            if (cards.isNotEmpty()) {
                flow.value = HeroCoursesState(hero.index, hero.title, hero.subtitle, hero.buttonTitle, cards)
                return flow
            }
        }
        return null
    }

    /**
     * The flow is returned at once with three empty shelves. SectionTask receives the same flow,
     * the profile and the marketing data, and fills it in later.
     */
    fun createMarketingSection(info: HomeSectionInfo, profile: UserProfile): MutableStateFlow<MarketingSection>? {
        val marketing = info.marketingSection ?: return null
        val containers = ArrayList(List(3) { ShelfViewModel() })
        val flow = MutableStateFlow(MarketingSection(marketing.index, containers))
        viewModelScope.launch(block = SectionTask(this, profile, flow, marketing, null, 17))
        return flow
    }

    /**
     * This starts with an empty card list, and ProgramTask writes into the same flow. The section
     * is null only when the response has no programSection.
     */
    fun createProgramSection(info: HomeSectionInfo, courses: List<*>?): MutableStateFlow<ProgramSectionState>? {
        val program = info.programSection ?: return null
        val placeholders = emptyList<CourseCardState>()
        val flow = MutableStateFlow(ProgramSectionState(program.index, program.title, program.subtitle, placeholders))
        viewModelScope.launch(block = ProgramTask(courses, flow, program, this, null, 2))
        return flow
    }

    /**
     * This takes only the hero section's index for placement; the title comes from a string
     * resource. It returns null when there is no hero section or when no recommendation is a
     * WorkoutRecommendation.
     */
    fun createRecommendedWorkoutsSection(
        info: HomeSectionInfo,
        recommendations: List<Recommendation>?
    ): MutableStateFlow<RecommendedWorkoutsSection>? {
        val hero = info.heroHomeSection
        if (hero != null) {
            val workouts = recommendations?.filterIsInstance<WorkoutRecommendation>()
            if (workouts != null && workouts.isNotEmpty()) {
                val title = application.getString(R.string.label_recommended_for_you)
                val cards = workouts.map { recommendation ->
                    val resources: Resources = application.resources
                    val duration = recommendation.duration
                    // Workouts released within the last 30 days are marked as new.
                    val isNew = recommendation.releaseDate?.isAfter(LocalDate.now().minusDays(30)) ?: false
                    // A null duration is shown as 0 here and in the card below. A null
                    // isBookmarked counts as not bookmarked.
                    val subtitle = WorkoutFormatter.formatSubtitle(resources, false, recommendation.level, duration ?: 0)
                    val tags = WorkoutFormatter.buildTags(null, recommendation.type, null)
                    TrainerCardState(
                        recommendation.workoutIdentifier,
                        null,
                        recommendation.title,
                        subtitle,
                        recommendation.imageUrl,
                        tags,
                        isNew,
                        recommendation.isBookmarked == true,
                        false,
                        recommendation.type,
                        false,
                        recommendation.workoutIdentifier.toString(),
                        recommendation.title,
                        recommendation.trainerName.orEmpty(),
                        duration ?: 0,
                        0,
                        false,
                        true
                    )
                }
                return MutableStateFlow(RecommendedWorkoutsSection(hero.index, title, ArrayList(cards)))
            }
        }
        return null
    }

    suspend fun celebrateChallenge(challenge: Challenge?) {
        // Only challenges whose end time is not after now can be celebrated. A null challenge or
        // one still running returns without any side effect.
        if (challenge == null || challenge.endDate.isAfter(LocalDateTime.now())) return

        val result = challenge.userResult
        val challengeId = challenge.id
        // Each challenge is celebrated only once.
        if ((result?.totalPoints ?: 0) <= 0 ||
            companionStorage.preferences.getString("KEY_LAST_CELEBRATED_CHALLENGE_ID", null) == challengeId
        ) {
            return
        }
        // The id is written before the delay and the navigation. If the coroutine is cancelled
        // during the delay, the challenge is still recorded as celebrated.
        companionStorage.preferences.edit().putString("KEY_LAST_CELEBRATED_CHALLENGE_ID", challengeId).apply()
        delay(200L)
        // The challenge is serialized by the adapter and then URL-encoded as UTF-8, so it fits in
        // one route segment. URLEncoder turns spaces into '+'.
        navigationHelper.navigator.navigate(
            "/challengeCelebration/" + URLEncoder.encode((app.challenge.BadgeEarnedChallenge.ADAPTER as ParamsEncoder<Challenge>).encode(challenge), Charsets.UTF_8.name())
        )
    }

    /**
     * Placement comes from the hero section's index. Stacks without a featuredWorkout are dropped,
     * and null stacks behave like an empty list. The result is null when no card remains.
     */
    fun createWorkoutOfTheWeekSection(
        info: HomeSectionInfo,
        stacks: List<Stack>?
    ): MutableStateFlow<WorkoutOfTheWeekCards>? {
        val section = info.heroHomeSection ?: return null

        val workoutState = stacks?.mapNotNull { stack ->
            val w = stack.featuredWorkout ?: return@mapNotNull null

            // The workout durations are summed. Example: 600 and 330 give 930, and 930 / 60 is 15
            // by integer division, so the title becomes "15 Min " plus the stack title.
            val ins = stack.workouts.fold(0) {
                    durationInSeconds, workout ->
                durationInSeconds + workout.duration
            }

            // Level and type come from the featured workout, not from the other workouts in the
            // stack. A stack counts as new while completedAt is null.
            StackCardState(
                id = stack.cmsId,
                title = "${ins / 60} Min ${stack.title.orEmpty()}",
                imageUrl = stack.imageUrl.orEmpty(),
                level = ComboLevel.Companion.findByName(w.levelKey),
                workoutType = WorkoutType.Companion.findByKey(w.workoutTypeKey.orEmpty()),
                trainerName = w.trainerName,
                membersCompletedCount = stack.membersCompletedCount,
                isNew = stack.completedAt == null
            )
        }.orEmpty()

        if (workoutState.isNotEmpty()) {
            return MutableStateFlow(
                WorkoutOfTheWeekCards(
                    section.index,
                    application.getString(R.string.label_workout_of_the_week),
                    workoutState
                )
            )
        }

        return null
    }

    /**
     * This makes one flow per item, in the items' order, and an empty input gives an empty list.
     * Each flow starts with three placeholder cards, which are flagged when the shelf is
     * TUTORIALS. The ViewModelTask launched in apply fills that same flow.
     */
    fun createWorkoutListSections(items: List<WorkoutListItemResponse>): List<MutableStateFlow<WorkoutList>> {
        val definitions = items.map { itemData ->

            val containers = MutableList(3) {
                WorkoutCardPlaceholder(itemData.type == ShelfType.TUTORIALS)
            }

            MutableStateFlow(
                WorkoutList(
                    itemData.index,
                    itemData.title,
                    false,
                    containers,
                    null,
                    itemData.type
                )
            ).apply {
                viewModelScope.launch(block = ViewModelTask(itemData, this@HomeViewModel, this, null, 3))
            }
        }

        return definitions
    }

    /**
     * Progress is treated as a fraction and truncated to a percent: 0.456 becomes 45. Path courses
     * count as started when progress is above 0. Other courses use isOptedIn for that, and their
     * subtitle is built from active days and weeks.
     */
    fun convertToCourseItem(course: Course): CourseCardState {
        val imageUrl = course.cardImageUrl
        if (course.isPathCourse) {
            return CourseCardState(
                course.id,
                0,
                course.title,
                course.subtitle,
                imageUrl,
                course.heroImageUrl,
                (100 * course.progress).toInt(),
                0,
                0,
                course.progress > 0f,
                ExploreCourseAction(course.id),
                true,
                course.numberOfWeeks,
                null,
                R.string.label_explore_program
            )
        }

        val daysTotal = application.getString(
            R.string.label_days_total,
            course.numberOfActiveDays.toString(),
            course.numberOfWeeks?.toString()
        )
        return CourseCardState(
            course.id,
            null,
            course.title,
            daysTotal,
            imageUrl,
            course.heroImageUrl,
            (course.progress * 100).toInt(),
            null,
            null,
            course.isOptedIn,
            OpenCourseAction(course.id, course.isOptedIn),
            false,
            course.numberOfWeeks,
            course.nextWorkout,
            R.string.label_explore_program
        )
    }

    /**
     * The greeting reset, the loading flag and the refresh launch happen in this order. A Model
     * already shown in the greeting is kept while the refresh runs.
     */
    fun setLoading(showLoading: Boolean) {
        if (greetingState.value !is Model)
            greetingState.value = EmptyState.INSTANCE

        isLoadingHome.value = showLoading

        viewModelScope.launch(block = RefreshTask(this, null))
    }

    /**
     * The when is exhaustive over ShelfType, so adding a shelf type means adding a branch here.
     */
    fun workoutRequestFor(shelfType: ShelfType): WorkoutsFilterRequest {
        return when (shelfType) {
            ShelfType.DO_IT_AGAIN -> WorkoutsFilterRequest(workoutIds = doItAgainWorkouts)
            ShelfType.BOOKMARKED -> WorkoutsFilterRequest(workoutIds = bookmarkedWorkouts)
            ShelfType.TUTORIALS -> {
                WorkoutsFilterRequest(
                    isTutorial = true
                )
            }

            ShelfType.NEW_RELEASES -> {
                // Today's date in the device zone, minus 30 days, is anchored at midnight UTC.
                // ISO_OFFSET_DATE_TIME then prints the UTC offset as "Z".
                val releasedAfter =
                    ZonedDateTime.now().minusDays(30).toLocalDate().atStartOfDay(ZoneOffset.UTC)
                        .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
                val boxingTypes = setOf(
                    WorkoutType.BOXING,
                    WorkoutType.KICKBOXING,
                    WorkoutType.CONDITIONING,
                    WorkoutType.STRENGTH
                )
                WorkoutsFilterRequest(
                    workoutTypes = boxingTypes,
                    releaseDateGreaterThan = releasedAfter
                )
            }

            ShelfType.UNKNOWN -> WorkoutsFilterRequest()
        }
    }

    fun openCourseById(
        id: String,
        isCourse: Boolean,
        isOnboarded: Boolean
    ) {
        // when (true) takes the first branch whose condition is true, so isOnboarded wins over
        // isCourse. Example: isOnboarded = true and isCourse = false opens path details, and both
        // false opens the program overview.
        when (true) {
            isOnboarded -> navigationManager.navigate(PathDetailsDestination.buildPath(id))
            isCourse -> navigationManager.navigate(ProgramDetailsDestination.buildPath(id, false))
            else -> navigationManager.navigate(ProgramOverviewDestination.buildPath(id, false))
        }
    }

    fun onWorkoutItemClicked(
        workoutItemState: TrainerCardState,
        sectionTitle: String
    ) {
        // Spaces are removed from the section title: "Do It Again" becomes
        // "DoItAgainHomeScreenItem".
        val screenName = "${sectionTitle.replace(" ", "")}HomeScreenItem"
        // This is true only for a console where isGen2 returns true and the user's access state is
        // active. A null access state gives false.
        val isKnownConsole = if (gen2Util.isGen2()) userStatus.value?.isActive == true else false
        workoutNavigationHelper.navigateToSession(
            navigationHelper,
            null,
            workoutItemState.workoutName,
            workoutItemState.identifier,
            null,
            false,
            screenName,
            isKnownConsole
        )
    }

    /**
     * Written new (app/console4/ConsoleComposables.kt reads them): the console update's percent while the console
     * downloads, installs or verifies one (null otherwise), and whether it is installing.
     */
    val consoleUpdateProgress = consoleService.otaUpdateState
        .map { if (it != null && it.isBusy) it.percent else null }
    /**
     * Eager sharing starts collecting when the ViewModel is built and keeps collecting until
     * viewModelScope is cancelled. It reads false until the first update state arrives.
     * consoleUpdateProgress above is not shared, so each collector runs its own map.
     */
    val isConsoleUpdating = consoleService.otaUpdateState
        .map { it != null && it.isBusy && it.status == OtaUpdateStatus.RUNNING }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Written new (ConsoleComposables.showSettingsToggles calls it on each change of isLoadingProgress, which is set
     * while a known console is not on the internet): the sheet that asks to set up the console's internet (as
     * HomeActionCallback's kinds 7 and 8: the network selection, or Not now).
     */
    fun onLoadingProgressChanged(show: Boolean) {
        // A StateFlow emits only on a change of value, so both actions set the flag back to false.
        // A later true can then open the sheet again.
        if (!show) return
        navigationManager.complete {
            showMessageDialog(
                application.getString(R.string.label_set_up_console_internet),
                application.getString(R.string.label_set_up_console_hint),
                R.string.label_set_up_console_internet,
                { isLoadingProgress.value = false; navigationManager.clearPending(); navigationManager.navigate("/selectNetwork") },
                { isLoadingProgress.value = false; navigationManager.clearPending() }
            )
        }
    }

    /**
     * Written new (ConsoleComposables.showSettingsToggles calls it on each change of isLoadingSettings): the sheet that
     * offers an available console update; Update now asks the console to update (as HomeActionCallback's kind 9), whose
     * progress the home's status card then shows.
     */
    fun onLoadingSettingsChanged(show: Boolean) {
        // Dismissing resets only the flag. Only "Update now" calls checkOtaUpdate, after the flag
        // and the pending navigation have been cleared.
        if (!show) return
        navigationManager.complete {
            showMessageDialog(
                application.getString(R.string.label_update_available),
                application.getString(R.string.desc_console_update_available),
                R.string.label_update_now,
                { isLoadingSettings.value = false; navigationManager.clearPending(); consoleService.checkOtaUpdate() },
                { isLoadingSettings.value = false; navigationManager.clearPending() }
            )
        }
    }

    /**
     * Missing permissions take priority over the Bluetooth state when choosing the message, and
     * the message is set even when no prompt is needed. hasBluetoothPermission is true only when
     * every permission is granted and Bluetooth is enabled.
     */
    fun updateBluetoothPrompt() {
        val messageRes = if (!bluetoothPermissions.hasAllPermissions()) R.string.label_permission_required
        else R.string.label_turn_on_bluetooth
        bluetoothMessage.value = messageRes
        hasBluetoothPermission.value = bluetoothPermissions.hasAllPermissions() && bluetoothService.isEnabled()
    }

}
