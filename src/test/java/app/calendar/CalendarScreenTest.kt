/*
 * Opens the completed-workouts route with a date parameter in epoch seconds, after giving the
 * signed-in user a profile created the month before. It reads the month header and the empty-state
 * text, then clicking Next must show the following month.
 */
package app.calendar

import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import com.cynenix.android.app.App
import com.cynenix.base.model.user.UserProfile
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** The completed workouts on their route from the program's start: the route's month, and Next goes a month on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CalendarScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theRoutesMonthShowsAndNextGoesAMonthOn() {
        // The first day of the month before the current one. Noon in the system zone keeps the
        // epoch second inside that day wherever the test runs.
        val lastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1)
        val date = lastMonth.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond()
        // The signed-in user's profile, made two months ago (the calendar goes back no further).
        val profiles = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository
        profiles.profileState.value = UserProfile(createdAt = lastMonth.minusMonths(1))
        val activity = startAt("/completedWorkouts?date=$date")
        // Formats in the default locale, so the expected header follows the locale the test runs
        // in.
        fun monthOf(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("MMMM yyyy"))
        var texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf(monthOf(lastMonth), "No completed workouts this month", "Next")))

        // Next is found by its text and clicked; the screen is then idled before the texts are
        // read again.
        assertTrue(ScreenReader.click(activity, "Next"))
        ScreenReader.idle()
        texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), monthOf(lastMonth.plusMonths(1)) in texts)
    }
}
