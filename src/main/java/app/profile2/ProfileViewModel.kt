/*
 * Backs the profile screen: it loads the user's header and assembles badges into state flows that
 * the screen observes. refreshBadges fetches achievement, program, challenge and path badges in
 * one coroutine, and publishBadges merges them into at most six badgeItems. Construction starts a
 * badge load, a collector that reloads badges on each event-bus event, a lookup of the last earned
 * program badge and a header load. The SessionEventHandler callbacks turn retries, edits and taps
 * into reloads or navigation routes.
 */
package app.profile2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.workout2.AchievementBadge
import app.animation2.AchievementCategory
import app.workout2.BadgeType as AchievementType
import app.workout2.LoadDone
import app.workout2.UiState
import app.filter.NavigationManager
import app.model.badge.Badge
import app.repository.UserRepository
import app.sorting.SortComparator
import app.sorting.BadgeOrderComparator
import app.events.EventDispatcher
import app.logging.BreadcrumbLogger
import app.profile5.UserProfileRepository
import app.sync.ConsoleStatusChecker
import analytics.AnalyticsTracker
import app.navigation2.PathDetailsDestination
import app.navigation2.ProgramDetailsDestination
import app.injection2.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import android.content.Context
import app.network3.errorStateFrom
import app.profile3.UserProfile2
import com.cynenix.android.R

/**
 * The two UserRepository parameters have separate jobs: userRepository supplies only the header
 * profile, and userService supplies every badge list.
 */
class ProfileScreenViewModel(
    private val application: Application,
    @JvmField val navigationManager: NavigationManager,
    private val eventBus: EventDispatcher,
    private val userRepository: UserRepository,
    private val userService: UserRepository,
    private val gen2Util: ConsoleStatusChecker,
    private val analytics: AnalyticsTracker,
    features: Singleton,
    savedStateHandle: SavedStateHandle
) : ViewModel(), SessionEventHandler {

    private val logger = BreadcrumbLogger("ProfileScreenViewModel")

    private val enabled = true
    /**
     * Starts as done; refresh sets it to done on success or to an error state built from the
     * failure.
     */
    val loadingState = MutableStateFlow<UiState>(LoadDone.INSTANCE)

    /**
     * Stays null unless the init lookup finds an earned program badge.
     */
    val pendingBadge = MutableStateFlow<Badge?>(null)
    /**
     * Replaced as a whole by publishBadges and never holds more than six badges.
     */
    val badgeItems = MutableStateFlow<List<Badge>>(emptyList())
    val recentBadges = MutableStateFlow<List<Badge>>(emptyList())

    val isGen2 = gen2Util.shouldShowConsolePrompt()

    // Tab to open, passed as a navigation argument
    val selectedTab = MutableStateFlow(
        savedStateHandle.get<String>("tabIndex")?.toIntOrNull() ?: 0
    )
    private val tabTitles = listOf(
        application.getString(R.string.title_activity),
        application.getString(R.string.label_achievements)
    )

    /**
     * recentBadges is ranked by position in this list; a type that is missing, such as
     * BEATYOURSCORE, gets indexOf -1 and sorts before WORKOUT.
     */
    private val badgeTypes = listOf(
        AchievementType.WORKOUT,
        AchievementType.PUNCH,
        AchievementType.OUTPUT,
        AchievementType.WEEKSTREAK,
        AchievementType.DAYSTREAK,
        AchievementType.ACTIVEDAYSINWEEK,
        AchievementType.PHOENIX,
        AchievementType.BALANCED,
        AchievementType.ALLMODALITIES,
        AchievementType.INDIVIDUALMODALITY,
        AchievementType.TRAINERS,
        AchievementType.BIRTHDAY,
        AchievementType.WINS,
        AchievementType.UNKNOWN,
    )

    private val requestCounter = AtomicInteger(-2)

    init {
        refreshBadges(false)

        viewModelScope.launch {
            // Each event the bus emits, whatever its value, starts a new badge reload.
            eventBus.events.collect { refreshBadges(true) }
        }

        viewModelScope.launch {
            // A failed lookup, or one with no earned badge, leaves pendingBadge null.
            findLastEarnedBadge(userService)?.let {
                pendingBadge.value = it
            }
        }
    }

    /** Returns the last earned streak, punch, score and workout badges; also publishes the badges in progress. */
    private suspend fun loadHighlightBadges(service: UserRepository): List<Badge> {
        val result = service.getAchievementBadges(null)
        // On failure nothing is published, so recentBadges keeps its previous list.
        if (result.isFailure) return emptyList()

        // Each highlight is the last earned badge of its types in repository order; for example,
        // if a DAYSTREAK badge is earned and a WEEKSTREAK badge listed after it is also earned,
        // the WEEKSTREAK badge wins.
        val streak = (result.getOrNull()
            ?.filter { it.type == AchievementType.DAYSTREAK || it.type == AchievementType.WEEKSTREAK }
            ?.map { it.toAchievementItem(AchievementCategory.STREAK) }
            ?: emptyList())
            .lastOrNull { it.isEarned() }
        val punch = (result.getOrNull()
            ?.filter { it.type == AchievementType.PUNCH }
            ?.map { it.toAchievementItem(AchievementCategory.PUNCH) }
            ?: emptyList())
            .lastOrNull { it.isEarned() }
        val score = (result.getOrNull()
            ?.filter { it.type == AchievementType.BEATYOURSCORE }
            ?.map { it.toAchievementItem(AchievementCategory.BEAT_YOUR_SCORE) }
            ?: emptyList())
            .lastOrNull { it.isEarned() }
        val workout = (result.getOrNull()
            ?.filter { it.type == AchievementType.WORKOUT }
            ?.map { it.toAchievementItem(AchievementCategory.WORKOUT) }
            ?: emptyList())
            .lastOrNull { it.isEarned() }

        // Partly completed badges, one per type
        recentBadges.value = result.getOrNull()
            ?.filter { it.progress > 0.0 && it.progress < 1.0 }
            ?.sortedWith(compareBy { badgeTypes.indexOf(it.type) })
            ?.distinctBy { it.type }
            ?.map { it.toAchievementItem(it.toCategory()) }
            ?: emptyList()

        // listOfNotNull drops any type with no earned badge, leaving zero to four badges in
        // streak, punch, score, workout order.
        return listOfNotNull(streak, punch, score, workout)
    }

    /**
     * Returns the last earned program badge in list order, or null on failure or when none is
     * earned; both pendingBadge and refreshBadges use it.
     */
    private suspend fun findLastEarnedBadge(service: UserRepository): Badge? {
        val result = service.getProgramBadges(null)
        if (result.isFailure) return null
        return (result.getOrNull()?.map { it.toAchievementItemWithStatus(application) } ?: emptyList())
            .lastOrNull { it.isEarned() }
    }

    private suspend fun findLastEarnedBadgeFromFeed(service: UserRepository): Badge? {
        val result = service.getChallengeBadges(null)
        if (result.isFailure) return null
        return (result.getOrNull()?.map { it.toAchievementItemWithStatus(application) } ?: emptyList())
            .lastOrNull { it.isEarned() }
    }

    /** Returns the last earned path badge, or null */
    private suspend fun findLastEarnedBadgeFromSource(service: UserRepository): Badge? {
        val result = service.getPathBadges(null)
        if (result.isFailure) return null
        return (result.getOrNull()?.map { it.toAchievementItemWithStatus(application) } ?: emptyList())
            .lastOrNull { it.isEarned() }
    }

    private fun publishBadges(list: List<Badge>) {
        // Holds the types already taken, so the filter below keeps only the first badge of each
        // type after sorting.
        val seen = mutableSetOf<Any?>()
        // Badges with a null userBadge never match badgeCount == 1, so they are left out here.
        val firstTier = list
            .filter { it.userBadge?.badgeCount == 1 }
            .sortedWith(SortComparator(0))
            .filter { seen.add(it.type) }
        // A null progress counts as 0, so only badges with positive progress that are also flagged
        // inProgress qualify.
        val inProgress = list.filter {
            (it.userBadge?.progress ?: 0) > 0 && it.userBadge?.inProgress == true
        }
        // groupBy keeps the sorted order, so each group's first element is the top badge of its
        // type under SortComparator(1); groups are never empty.
        val topPerType = list
            .sortedWith(SortComparator(1))
            .groupBy { it.type }
            .mapNotNull { (_, group) -> group.firstOrNull() }

        // distinct drops a badge picked by more than one rule and keeps its first position.
        val visible = (firstTier + inProgress + topPerType).distinct()
        // For example, nine distinct badges are ordered and cut to six, while five badges all
        // stay.
        val capped = visible.sortedWith(BadgeOrderComparator(13)).take(6)

        badgeItems.value = capped
    }

    fun openAchievements(all: Boolean) {
        navigationManager.navigate("/allAchievements?earned=$all")
    }

    fun refreshBadges(force: Boolean) {
        // Each call launches its own coroutine without cancelling earlier ones, so when loads
        // overlap, the one that finishes last sets badgeItems.
        viewModelScope.launch {
            // The four fetches run one after another, and this one also rewrites recentBadges.
            val highlights = loadHighlightBadges(userService)
            val latest = listOfNotNull(
                findLastEarnedBadge(userService),
                findLastEarnedBadgeFromFeed(userService),
                findLastEarnedBadgeFromSource(userService),
            )
            // Highlights come before the latest badges; publishBadges uses stable sorts, so this
            // order only breaks ties.
            publishBadges(highlights + latest)
        }
    }

    // Written new: what the profile screen (app/profile2/ProfileScreenKt.kt) reads and calls besides the badges.

    /** The header: the user's picture, name and first month, filled by ProfileFlowCollector from the user's profile. */
    val headerState = MutableStateFlow<UserProfile2?>(null)

    val context: Context get() = application

    // The header loads as the screen opens, on either tab: only the achievements tab's content asks for it (onUIReady).
    init { refresh(false) }

    /** Loads the header from the user's profile (a failure is the screen's error state), and the badges again. */
    fun refresh(force: Boolean) {
        // The header load runs in its own coroutine, and loadingState changes only when the result
        // arrives.
        viewModelScope.launch {
            // Success hands the profile to ProfileFlowCollector with kind 1; failure becomes the
            // error state.
            userRepository.getUserProfileLite()
                .onSuccess { ProfileFlowCollector(this@ProfileScreenViewModel, 1).emit(it); loadingState.value = LoadDone.INSTANCE }
                .onFailure { loadingState.value = it.errorStateFrom() }
        }
        // The badge reload is launched separately and does not wait for the header.
        if (force) refreshBadges(true)
    }

    /** The tab's start: the header, once (the badges load with the view model). */
    override fun onUIReady() {
        // While headerState is null, including while a first load is still running, each call
        // starts another header load.
        if (headerState.value == null) refresh(false)
    }

    /**
     * A retry reloads both the header and the badges.
     */
    override fun onRetryClicked() = refresh(true)

    override fun onEditProfileClicked() = navigationManager.navigate("/editProfile")

    override fun onSettingsButtonClicked() = navigationManager.navigate("/settings")

    override fun onConsoleUpsellClicked() = navigationManager.navigate("/consoleUpsell")

    fun onBadgeClicked(badge: Badge) {
        // badge.id becomes the program or path id in the route.
        val relatedId = badge.id
        // Only the PROGRAMS and PATH categories navigate; a tap on any other category does
        // nothing.
        when (badge.type) {
            AchievementCategory.PROGRAMS -> navigationManager.navigate(
                ProgramDetailsDestination.buildDefaultPath(relatedId)
            )
            AchievementCategory.PATH -> navigationManager.navigate(
                PathDetailsDestination.buildPath(relatedId)
            )
            else -> { /* no-op */ }
        }
    }
}

// The category that the badge's type is shown under (as on the achievements screen)
private fun AchievementBadge.toCategory(): AchievementCategory =
    when (type) {
        AchievementType.BEATYOURSCORE -> AchievementCategory.BEAT_YOUR_SCORE
        AchievementType.PUNCH -> AchievementCategory.PUNCH
        AchievementType.WORKOUT -> AchievementCategory.WORKOUT
        AchievementType.OUTPUT -> AchievementCategory.OUTPUT
        AchievementType.WEEKSTREAK, AchievementType.DAYSTREAK -> AchievementCategory.STREAK
        AchievementType.ACTIVEDAYSINWEEK -> AchievementCategory.ACTIVEDAYSINWEEK
        AchievementType.ANNIVERSARY, AchievementType.BALANCED, AchievementType.BIRTHDAY, AchievementType.PHOENIX -> AchievementCategory.SPECIALITY
        // Types not listed, such as TRAINERS, ALLMODALITIES or INDIVIDUALMODALITY, fall through to
        // UNKNOWN.
        AchievementType.WINS -> AchievementCategory.WINS
        else -> AchievementCategory.UNKNOWN
    }
