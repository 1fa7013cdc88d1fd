/*
 * Starts the app on /proLaunch while WithTheBackendAndTheSplashHeld serves the backend. The test
 * waits until the loaded heading and workout and trainer names appear, then checks that Close
 * returns to /splash.
 */
package app.ui3

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pro launch on its route from the program's start: the pro workouts from the backend stand-in's list on the web address, and close goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProLaunchScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theRouteShowsTheProWorkoutsAndCloseGoesBack() {
        val activity = startAt("/proLaunch")
        // The list arrives asynchronously, so the texts are polled: each round advances by
        // ScreenReader.idle(1) and rereads until every expected text is present.
        awaitUntil("the pro workouts") {
            ScreenReader.idle(1)
            ScreenReader.texts(activity).containsAll(listOf("Pro workouts", "Southpaw Power", "Coach Maya", "Counter Clinic", "Iron Dion"))
        }
        assertTrue(ScreenReader.click(activity, "Close"))
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
