/*
 * Holds the calendar screen's state: the first day of the displayed month, the session cards for
 * that month, and whether the previous and next buttons are enabled. The month is seeded from the
 * "date" argument, and each month change goes through updateNavigationState and loadMonthSessions.
 */
package app.calendar

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.activity.ActivityViewModel
import app.filter.NavigationManager
import app.lambdas.SessionCardUiState
import app.lambdas.SessionUiKt
import app.profile5.UserProfileRepository
import com.cynenix.base.model.SessionLite
import com.cynenix.base.model.user.UserProfile
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.TimeZone

public class CalendarViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    val navigationManager: NavigationManager,
    val userRepository: UserProfileRepository
) : ViewModel() {
    public final val displayedMonth: MutableStateFlow<LocalDate>
    public final val sessions: MutableStateFlow<List<SessionCardUiState>>
    public final val canGoNext: MutableStateFlow<Boolean>
    public final val canGoPrevious: MutableStateFlow<Boolean>

    init {
        // The "date" argument is required, and a missing value makes !! throw. It holds epoch
        // seconds, which are converted in the device's default time zone and cut to the first of
        // the month.
        val epochSeconds: Int = savedStateHandle.get<Int>("date")!!
        val date: LocalDate = LocalDateTime
            .ofInstant(Instant.ofEpochSecond(epochSeconds.toLong()), TimeZone.getDefault().toZoneId())
            .toLocalDate()
        displayedMonth = MutableStateFlow(date.withDayOfMonth(1))
        sessions = MutableStateFlow(emptyList())
        val initial = false
        canGoNext = MutableStateFlow(initial)
        canGoPrevious = MutableStateFlow(initial)
        // Both calls read displayedMonth and write the flows above, so they must run after all
        // four are assigned.
        updateNavigationState()
        loadMonthSessions()
    }

    fun updateNavigationState() {
        val userProfile: UserProfile? = userRepository
            .profileState
            .value as UserProfile?
        val firstMonth: LocalDate? = userProfile?.createdAt?.withDayOfMonth(1)
        val value: LocalDate? = displayedMonth.value
        if (value != null) {
            // Previous is enabled only when a profile with createdAt exists and the displayed
            // month is after the month of creation. Next is enabled only while the displayed month
            // is before the current one.
            canGoPrevious.value = firstMonth != null && value.compareTo(firstMonth) > 0
            val currentMonth: LocalDate = LocalDate.now().withDayOfMonth(1)
            canGoNext.value = value.compareTo(currentMonth) < 0
        }
    }

    fun loadMonthSessions() {
        val currentMonth: LocalDate = displayedMonth.value
        // The first day plus one month minus one day gives the last day, for example the 30th in a
        // 30-day month. The range below includes both ends.
        val endOfMonth: LocalDate =
            currentMonth.plusMonths(1L).minusDays(1L)
        val monthSessions: List<SessionLite> = ActivityViewModel.sessionsMap.filter { session ->
            session.dateTime.toLocalDate() in currentMonth..endOfMonth
        }
        // Sessions for which toSessionCard returns null are dropped.
        val cards: List<SessionCardUiState> = monthSessions.mapNotNull { session ->
            val resources = application.resources
            SessionUiKt.toSessionCard(
                session,
                resources,
                ActivityViewModel.workoutsMap[session.workoutId],
                ActivityViewModel.sessionsMap
            )
        }
        sessions.value = cards
    }
}
