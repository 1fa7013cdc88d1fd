/*
 * Drives the real screens from the profile's first tab to the completed-workouts calendar, and on
 * to one session's details. The profile's creation date is written straight into the repository
 * before the activity starts, so the calendar has a first month to stop at. Each step polls the
 * rendered texts and also checks the navigation route that the click reached.
 */
package app.callbacks

import app.injection2.AppComponent
import app.profile5.UserProfileRepository
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import com.cynenix.base.model.user.UserProfile
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile's activity tab opens the calendar of completed workouts: the month's name (ActivityActionWrapper kind 7)
 * opens that month, and a workout there opens its session's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityCalendarTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theActivitysMonthOpensTheCalendarAndAWorkoutItsDetails() {
        (((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerKUpper.get() as UserProfileRepository)
            .profileState.value = UserProfile(createdAt = LocalDate.of(2025, 11, 3))
        val activity = startAt("/profile/0")
        // Each poll idles one frame, redraws the window and reads every text again, so awaitUntil
        // can call it repeatedly until all the given texts appear together.
        fun shows(vararg texts: String) = ScreenReader.idle(1).let { drawWindow(activity); ScreenReader.texts(activity).containsAll(texts.toList()) }
        // "LLLL yyyy" is the standalone full month name and the year in the default locale, the
        // form the activity tab shows for the current month.
        val month = LocalDate.now().format(DateTimeFormatter.ofPattern("LLLL yyyy"))
        awaitUntil("the activity's month") { shows(month, "2 workouts completed") }

        assertTrue(ScreenReader.click(activity, month))
        awaitUntil("the calendar") { shows(month, "Previous") && activity.navigationManager.currentRoute() == "/completedWorkouts?date={date}" }
        // The stand-in's sessions are of December 2026: the calendar steps back to them when today is later.
        repeat(24) { if (!shows("Power Hooks")) ScreenReader.click(activity, "Previous") }
        // The loop above presses Previous at most 24 times, which covers two years back from
        // today. It stops pressing once Power Hooks shows, so this wait confirms the stop landed
        // on December 2026.
        awaitUntil("the month's workouts") { shows("December 2026", "Power Hooks", "Boxing Basics") }

        assertTrue(ScreenReader.click(activity, "Power Hooks"))
        // "Strike output" marks the details screen, and the route prefix confirms that a session's
        // details were opened.
        awaitUntil("the session's details") { shows("Strike output") && activity.navigationManager.currentRoute()!!.startsWith("/sessionDetails/") }
    }
}
