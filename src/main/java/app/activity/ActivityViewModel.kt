package app.activity

import android.app.Application
import analytics.AnalyticsTracker
import app.adapters2.WorkoutService
import app.events.EventDispatcher
import app.federation.FederationSessionService
import app.filter.NavigationManager
import app.lambdas.SessionCardUiState
import app.lambdas.buildSessionState
import app.logging.BreadcrumbLogger
import app.network2.SessionRefresher
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import app.session.Workout
import app.subtitle.SubtitleFormatHandler
import app.workout2.CalendarModel
import app.workout2.UiState
import app.workout2.UiStateLoading
import app.workout2.WorkoutsFilterRequest
import activity.ActivityStats
import activity.WeeklyActivity
import com.cynenix.base.model.SessionLite
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import app.events.SessionAppEvent
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.ArrayList

class ActivityViewModel(
    private val sessionService: FederationSessionService,
    private val workoutService: WorkoutService,
    private val userRepository: UserProfileRepository,
    private val userService: UserRepository,
    private val application: Application,
    private val eventBus: EventDispatcher,
    val navigationManager: NavigationManager,
    private val analytics: AnalyticsTracker
) : ViewModel(), ActivityViewModelBase {

    private val screenLogger = BreadcrumbLogger("ActivityScreen")

    companion object {
        // Kept in the companion, so every instance of this view model shares these values until
        // clearCache empties them.
        private var allSessions: List<SessionLite> = emptyList()
        private var exerciseTypes: Map<String, Workout> = emptyMap()

        /** Every session of the user as last loaded (the calendar of completed workouts reads them). */
        val sessionsMap: List<SessionLite> get() = allSessions

        /** The sessions as each load ends, which the profile's activity tab shows as they come. */
        val loadedSessions = MutableStateFlow<List<SessionLite>>(emptyList())

        /** The loaded sessions' workouts by workout id. */
        val workoutsMap: Map<Int, Workout> get() = exerciseTypes.mapKeys { it.key.toInt() }
    }

    // Every session of the user, in one request; a failed request throws out of getOrThrow, so
    // partial results are never returned.
    private suspend fun fetchAllSessions(): List<SessionLite> {
        return sessionService.fetchAllSessions().getOrThrow()
    }

    override fun clearCache() {
        allSessions = emptyList()
        exerciseTypes = emptyMap()
    }

    private val monthCache = mutableMapOf<LocalDate, CalendarModel>()

    val loadState = MutableStateFlow<UiState>(UiStateLoading.INSTANCE)

    private val sessionsState = MutableStateFlow(WeeklyActivity(emptyList()))
    val canGoNext = MutableStateFlow(false)
    val canGoPrevious = MutableStateFlow(false)
    val selectedMonth = MutableStateFlow(
        SubtitleFormatHandler.monthCalendarRange(LocalDate.now().withDayOfMonth(1), 4)
    )
    private val selectedDate = MutableStateFlow<LocalDate?>(null)
    private val daySessions = MutableStateFlow<List<SessionCardUiState>>(emptyList())

    private val selectedTab = MutableStateFlow(0)
    private val monthStats = MutableStateFlow(ActivityStats(0, 0, 0, 0, 0.0f, 0, 0.0f, 0.0f, 0, 0, 0, 0, 0, 0.0f, 0.0f))
    val isLoading = MutableStateFlow(false)

    init {
        viewModelScope.launch {
            SessionRefresher.start(this@ActivityViewModel)
        }
        viewModelScope.launch {
            // Each session event reloads the screen, in a coroutine of its own (as
            // ProfileEventHandler2's kind 9 does).
            eventBus.events.filterIsInstance<SessionAppEvent>().collect { viewModelScope.launch { refreshData(true) } }
        }
    }

    fun loadMonth(start: LocalDate, forceReload: Boolean) {
        // A cached month is rebuilt only when forced; otherwise the first CalendarModel built for
        // that start date is reused, even if allSessions changed since.
        if (!monthCache.containsKey(start) || forceReload) {
            val month = SubtitleFormatHandler.monthCalendarRange(start, 6)
            val allItems = allSessions
            val filteredItems = allItems.filter {
                val ldt = it.startedAt.toLocalDate()
                // Both bounds are inclusive, so sessions on the first and last shown days are
                // kept.
                ldt >= month.startDay && ldt <= month.endDay
            }

            monthCache[start] = CalendarModel(
                month.startDay,
                month.date,
                month.endDay,
                35,
                filteredItems
            )

        }
        val month = monthCache[start]
        if (month != null) {
            selectedMonth.value = month
            // When the shown month is today's, its stored summary day, if any, is selected.
            // selectDay toggles, so a repeat load with that day already selected clears it
            // instead.
            if (month.date == LocalDate.now().withDayOfMonth(1)) {
                val ld = selectedMonth.value.sessionsSummary.value
                if (ld != null) {
                    selectDay(ld)
                }
            }
            val s = userRepository.profileState.value?.createdAt?.withDayOfMonth(1)
            val ldtFirst = selectedMonth.value.date
            val now = LocalDate.now().withDayOfMonth(1)
            // Without a profile or a creation date, backward navigation stays off. Comparing with the first of the
            // month lets the account's own creation month be shown but nothing before it.
            canGoPrevious.value = s != null && ldtFirst > s
            // Forward navigation stops at the current month.
            canGoNext.value = ldtFirst < now
        }
    }

    fun selectDay(date: LocalDate?) {
        if(date == null) return
        // Picking the already selected day acts as a toggle and clears the selection.
        if (selectedDate.value == date) {
            clearSelectedDay()
            return
        }
        selectedDate.value = date
        val items = allSessions.filter { it.startedAt.toLocalDate() == date }
        val sessionState = mutableListOf<SessionCardUiState>()
        for (i in items) {
            val res = application.resources
            // A session whose workout id has no entry passes a null exercise type; sessions for
            // which no card state is built are dropped.
            val et = exerciseTypes[i.workoutId.toString()]
            val state = buildSessionState(
                lite = i,
                resources = res,
                workout = et,
                sessions = allSessions
            )
            if (state != null) sessionState.add(state)
        }
        daySessions.value = sessionState
    }

    /** Reloads the shown month (rebuilt from the sessions when refresh is set), as session events ask. */
    suspend fun refreshData(refresh: Boolean) {
        // The sessions are fetched on the first load and on each refresh; a failed fetch keeps
        // the sessions already held.
        if (refresh || allSessions.isEmpty()) {
            allSessions = runCatching { fetchAllSessions() }.getOrDefault(allSessions)
            // The sessions' workouts, which the session cards are built from (keyed as the cards read them).
            val workoutIds = allSessions.map { it.workoutId.toLong() }.distinct()
            if (workoutIds.isNotEmpty()) {
                exerciseTypes = workoutService.fetchWorkouts(app.workout2.WorkoutsFilterRequest(workoutIds = workoutIds), workoutIds.size)
                    .getOrNull()?.items?.associateBy { it.identifier.toString() } ?: exerciseTypes
            }
        }
        loadedSessions.value = allSessions
        loadMonth(selectedMonth.value.date, refresh)
    }

    /** The same reload under the name that the view model's own lambdas call (ActivityActionWrapper's last kind). */
    suspend fun refreshSessions(refresh: Boolean) = refreshData(refresh)

    fun clearSelectedDay() {
        selectedDate.value = null
        daySessions.value = emptyList()
    }
}
