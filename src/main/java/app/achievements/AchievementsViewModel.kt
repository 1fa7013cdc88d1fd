/*
 * Loads the user's badges from UserRepository and exposes them as two maps keyed by
 * AchievementType: every item in achievementsState and only earned items in unlockedState.
 * refreshData runs three loaders at once. Each loader merges just its own categories into both
 * maps, so keys written by the other loaders are kept. The first load sets loadingState to
 * IdleState before it starts. Later reloads come from ProfileAchievementAllItem events on the bus
 * and leave the loading state as it is until they finish. onClose may log an analytics event for
 * selectedAchievement and then clears pending navigation.
 */
package app.achievements

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.NativeNavigationAnalyticsEvent
import app.animation2.*
import app.events.EventDispatcher
import app.filter.NavigationManager
import app.network3.errorStateFrom
import app.profile2.isEarned
import app.profile2.toAchievementItem
import app.profile2.toAchievementItemWithStatus
import app.repository.UserRepository
import app.workout2.AchievementType
import app.workout2.BadgeType
import app.workout2.IdleState
import app.workout2.LeveledAchievement
import app.workout2.LoadDone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

@HiltViewModel
class AchievementsViewModel @Inject constructor(
    private val application: Application,
    savedStateHandle: SavedStateHandle,
    private val userService: UserRepository,
    private val navigationManager: NavigationManager,
    private val eventBus: EventDispatcher,
    private val analytics: AnalyticsTracker,
) : ViewModel() {
    /**
     * UNKNOWN is listed here, but no loader in this class ever writes that key, so a lookup for it
     * finds nothing in either map.
     */
    val categories = listOf(AchievementType.WORKOUT, AchievementType.PUNCH, AchievementType.OUTPUT, AchievementType.STREAK, AchievementType.ACTIVEDAYSINWEEK, AchievementType.SPECIALITY, AchievementType.WINS, AchievementType.PROGRAMS, AchievementType.CHALLENGES, AchievementType.UNKNOWN)

    /**
     * Kotlin's String?.toBoolean() gives true only for "true" in any letter case, so a missing
     * argument (null) or "yes" gives false.
     */
    val earned = MutableStateFlow(savedStateHandle.get<String>("earned").toBoolean())
    /**
     * Starts as LoadDone, so nothing reads as loading until refreshData(false) sets IdleState.
     */
    val loadingState = MutableStateFlow<LoadState>(LoadDone.INSTANCE)
    val achievementsState = MutableStateFlow<Map<AchievementType, List<AchievementItemWithStatus>>>(
        emptyMap()
    )

    val unlockedState = MutableStateFlow<Map<AchievementType, List<AchievementItemWithStatus>>>(
        emptyMap()
    )
    /**
     * Nothing in this class assigns it; onClose only reads it as the analytics context and logs
     * nothing while it is null.
     */
    var selectedAchievement: String? = null

    init {
        // The first load (nothing in the first commit starts it: its screen only retries a failed one).
        viewModelScope.launch { refreshData(false) }
        viewModelScope.launch {
            eventBus.events
                .filter { it == ProfileAchievementAllItem.INSTANCE }
                .collect {
                    // Passing true skips the IdleState step, so a reload leaves the current
                    // loading state showing until it ends in LoadDone or an error state.
                    refreshData(true)
                }
        }
    }
    /**
     * Makes a single request and splits the result by BadgeType. SPECIALITY gathers four badge
     * types, and neither it nor STREAK is sorted.
     */
    private suspend fun loadCategories() {

        val badges = userService.getAchievementBadges(null)
        // A failed request leaves the current state untouched
        if (badges.isFailure) return
        val ar = badges.getOrNull()
        val strks = ar?.filter { it.type == BadgeType.WEEKSTREAK }?.map {
            it.toAchievementItem(AchievementType.STREAK)
        }.orEmpty()

        val pnch = ar?.filter { it.type == BadgeType.PUNCH }?.sortedWith(BadgeComparator())?.map {
            it.toAchievementItem(AchievementType.PUNCH)
        }.orEmpty()

        val wt =
            ar?.filter { it.type == BadgeType.WORKOUT }?.sortedWith(BadgeComparator())?.map {
                it.toAchievementItem(AchievementType.WORKOUT)
            }.orEmpty()

        val op = ar?.filter { it.type == BadgeType.OUTPUT }?.sortedWith(BadgeComparator())?.map {
            it.toAchievementItem(AchievementType.OUTPUT)
        }.orEmpty()

        val aday =
            ar?.filter { it.type == BadgeType.ACTIVEDAYSINWEEK }?.sortedWith(BadgeComparator())
                ?.map { it.toAchievementItem(AchievementType.ACTIVEDAYSINWEEK) }.orEmpty()

        val special =
            ar?.filter { it.type in listOf(BadgeType.ANNIVERSARY, BadgeType.BALANCED, BadgeType.BIRTHDAY, BadgeType.PHOENIX) }
                ?.map { it.toAchievementItem(AchievementType.SPECIALITY) }.orEmpty()

        val wins = ar?.filter { it.type == BadgeType.WINS }?.sortedWith(BadgeComparator())?.map {
            it.toAchievementItem(AchievementType.WINS)
        }.orEmpty()

        // Map plus map returns a new map in which these seven keys replace the old entries, and
        // assigning it to value makes the StateFlow emit.
        achievementsState.value += mapOf(
            Pair(AchievementType.STREAK, strks),
            Pair(AchievementType.PUNCH, pnch),
            Pair(AchievementType.WORKOUT, wt),
            Pair(AchievementType.OUTPUT, op),
            Pair(AchievementType.ACTIVEDAYSINWEEK, aday),
            Pair(AchievementType.SPECIALITY, special),
            Pair(AchievementType.WINS, wins)

        )

        // Built from the same lists, so each earned list keeps the sort order of its full list.
        val unlocked = mapOf(
            Pair(AchievementType.STREAK, strks.filter { it.isEarned() }),
            Pair(AchievementType.PUNCH, pnch.filter { it.isEarned() }),
            Pair(AchievementType.WORKOUT, wt.filter { it.isEarned() }),
            Pair(AchievementType.OUTPUT, op.filter { it.isEarned() }),
            Pair(
                AchievementType.ACTIVEDAYSINWEEK,
                aday.filter { it.isEarned() }),
            Pair(
                AchievementType.SPECIALITY,
                special.filter { it.isEarned() }),
            Pair(AchievementType.WINS, wins.filter { it.isEarned() })

        )

        unlockedState.value += unlocked
    }

    /**
     * Writes only the CHALLENGES key, and returns early without changing either map if the request
     * fails.
     */
    private suspend fun loadChallenges() {
        val badges = userService.getChallengeBadges(null)
        // A failed request leaves the current state untouched
        if (badges.isFailure) return
        val ar = badges.getOrNull()

        val c = ar?.map {
            it.toAchievementItemWithStatus(application)
        }.orEmpty()

        achievementsState.value += mapOf(Pair(AchievementType.CHALLENGES, c))
        val u = c.filter { it.isEarned() }

        unlockedState.value += mapOf(Pair(AchievementType.CHALLENGES,u))
    }

    /**
     * A failure of either request only drops that source. If both fail, PROGRAMS is still written
     * as an empty list, unlike the early return in the other loaders.
     */
    private suspend fun loadPrograms() {
        val ar = ArrayList<LeveledAchievement>()
        userService.getProgramBadges(null).getOrNull()?.let {
            ar.addAll(it)
        }
        userService.getPathBadges(null).getOrNull()?.let {
            ar.addAll(it)
        }

        val pr = ar.map {
            it.toAchievementItemWithStatus(application)
        }

        achievementsState.value += mapOf(Pair(AchievementType.PROGRAMS, pr))
        val u = pr.filter { it.isEarned() }
        unlockedState.value += mapOf(Pair(AchievementType.PROGRAMS,u))
    }


    /**
     * coroutineScope returns only when all three loaders finish. If one throws, the others are
     * cancelled and the exception becomes the error state through errorStateFrom.
     */
    private suspend fun refreshData(refresh: Boolean) {
        if (!refresh)
            loadingState.value = IdleState.INSTANCE
        loadingState.value = try {
            coroutineScope {
                launch { loadCategories() }
                launch { loadChallenges() }
                launch { loadPrograms() }
            }
            LoadDone.INSTANCE
        } catch (error: Exception) {
            error.errorStateFrom()
        }
    }

    /**
     * clearPending runs whether or not an achievement was selected.
     */
    fun onClose() {
        selectedAchievement?.let { type ->
            analytics.track(NativeNavigationAnalyticsEvent("profileAchievementDetails", 611, context = type))
        }
        navigationManager.clearPending()
    }

}
