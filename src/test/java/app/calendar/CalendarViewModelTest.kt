/*
 * Checks the calendar of completed workouts against data loaded through the application's injected
 * component. The first test refreshes the profile and the activity data before it builds any
 * calendar, so the month bounds come from the account's creation month. The second test builds
 * both view models before any profile exists. Each CalendarViewModel gets its month as whole epoch
 * seconds under the "date" key of a SavedStateHandle. The tests then read its displayedMonth,
 * sessions, canGoPrevious and canGoNext values.
 */
package app.calendar

import analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import app.activity.ActivityViewModel
import app.adapters2.WorkoutService
import app.events.EventDispatcher
import app.federation.FederationSessionService
import app.filter.NavigationManager
import app.injection2.AppComponent
import app.injection2.BaseApplication
import app.profile5.UserProfileRepository
import app.repository.UserRepository
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheStandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/**
 * The calendar of completed workouts: the activity screen loads the user's sessions and their workouts from the
 * backend's stand-in, the calendar (built as ServiceProvider's cases 2 and 14 build them) shows the month's cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CalendarViewModelTest : WithTheStandIns() {
    @Test
    fun theMonthShowsTheUsersCompletedWorkoutsAndItsNavigationStopsAtTheAccountsFirstMonth() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        val profiles = component.providerKUpper.get() as UserProfileRepository
        val activity = ActivityViewModel(
            component.providerZUpper.get() as FederationSessionService, component.providerXUpper.get() as WorkoutService,
            profiles, component.providerIUpper.get() as UserRepository, app, component.providerY.get() as EventDispatcher,
            component.providerDUpper.get() as NavigationManager, component.providerT.get() as AnalyticsTracker,
        )
        // Both loads finish before the first calendar is built, so its values are read from filled
        // repositories. getOrThrow ends the test at once if the profile refresh returns a failure.
        runBlocking {
            profiles.refreshProfile().getOrThrow()
            activity.refreshData(true)
        }

        // Any day of the month selects that month; 5 December becomes 1 December below. Local noon
        // on 5 December 2026 is about 1.8 billion seconds, which is under Int's limit of
        // 2,147,483,647, so toInt keeps the value.
        fun calendar(month: LocalDate) = CalendarViewModel(
            app, SavedStateHandle(mapOf("date" to month.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond().toInt())),
            component.providerDUpper.get() as NavigationManager, profiles,
        )
        val december = calendar(LocalDate.of(2026, 12, 5))
        assertEquals(LocalDate.of(2026, 12, 1), december.displayedMonth.value)
        // The names are sorted because only which workouts appear is asserted, not their order.
        assertEquals(listOf("Boxing Basics", "Power Hooks"), december.sessions.value.map { it.workoutTitle }.sorted())
        assertTrue(december.canGoPrevious.value)
        // The expected value is computed from today. Next is open only while December 2026 is
        // before the current month, so the test holds on either side of that month.
        assertEquals(LocalDate.of(2026, 12, 1) < LocalDate.now().withDayOfMonth(1), december.canGoNext.value)

        // The account was made in November 2025: that month shows nothing and has no month before it.
        val first = calendar(LocalDate.of(2025, 11, 20))
        // This is the account's first month, and no completed workouts fall in it.
        assertEquals(emptyList<Any>(), first.sessions.value)
        assertEquals(false, first.canGoPrevious.value)
        assertEquals(true, first.canGoNext.value)

        // The month buttons: a month on, then back to the current month, past which there is no next.
        CalendarMonthAction(first, 1).invoke()
        // Kind 1 steps one month forward, from November 2025 to December 2025.
        assertEquals(LocalDate.of(2025, 12, 1), first.displayedMonth.value)
        // Once the view leaves the creation month, a previous month exists.
        assertEquals(true, first.canGoPrevious.value)
        CalendarMonthAction(first, 2).invoke()
        // Kind 2 jumps straight to the first day of the current month, whatever month is shown.
        assertEquals(LocalDate.now().withDayOfMonth(1), first.displayedMonth.value)
        assertEquals(false, first.canGoNext.value)
    }

    /**
     * With no profile yet, neither view model has a creation month to count back to.
     */
    @Test
    fun beforeTheProfileHasLoadedTheMonthsOpenWithNoMonthBefore() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as BaseApplication).generatedComponent() as AppComponent
        val profiles = component.providerKUpper.get() as UserProfileRepository
        // This null is the precondition the rest of the test relies on.
        assertEquals(null, profiles.profileState.value)

        val activity = ActivityViewModel(
            component.providerZUpper.get() as FederationSessionService, component.providerXUpper.get() as WorkoutService,
            profiles, component.providerIUpper.get() as UserRepository, app, component.providerY.get() as EventDispatcher,
            component.providerDUpper.get() as NavigationManager, component.providerT.get() as AnalyticsTracker,
        )
        // Even the current month offers no previous month while the profile is missing.
        activity.loadMonth(LocalDate.now().withDayOfMonth(1), true)
        assertEquals(false, activity.canGoPrevious.value)

        val december = CalendarViewModel(
            app, SavedStateHandle(mapOf("date" to LocalDate.of(2026, 12, 5).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond().toInt())),
            component.providerDUpper.get() as NavigationManager, profiles,
        )
        assertEquals(LocalDate.of(2026, 12, 1), december.displayedMonth.value)
        // In the first test December 2026 could go back; here the missing profile closes that
        // step.
        assertEquals(false, december.canGoPrevious.value)
    }
}
