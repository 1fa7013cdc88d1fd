/*
 * Runs a full console-on-TV workout through the app. A LoopbackConsole is started and found by the
 * component's RemoteClient, and the test waits for ConsoleService to count three trackers. It then
 * opens the TalbeRex route with CONSOLE_TV hardware and clicks through setup until a simulated
 * one-two moves the app to live settings. Backing out and confirming the exit leads, past the
 * notifications prompt, to the session details, whose arguments must name the uploaded session and
 * ask for a rating. Each awaitUntil idles the screen on every check and names its step for
 * failures.
 */
package app.braveren

import app.console.setup.HardwareType
import app.console3.ConsoleService
import app.dialogs.TalbeRexRoute
import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.find
import com.cynenix.android.screen.talberex.TalbeRexParams
import console.device.LoopbackConsole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A workout on the console's TV (LiveWorkoutViewModel's start with punch tracking): the console runs it, the phone is
 * its companion, from punch to start (the console's connected trackers counted: no help) through the live settings to
 * the session that the console uploads, whose details open with the rating asked for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class TvWorkoutTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theConsoleRunsTheWorkoutFromPunchToStartToTheUploadedSessionsDetails() {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val client = component.providerWUpper.get() as RemoteClient
        val console = LoopbackConsole("CONSOLE-TV").startAndWait()
        // The finally block closes the client's connections and stops the console even when an
        // assertion fails, so neither carries into later tests.
        try {
            client.find(console)
            // Three of its trackers are connected, two of them out of the dock.
            awaitUntil("its trackers") { (component.providerP0.get() as ConsoleService).progressState.value == 3 }
            val params = TalbeRexParams(101, true, true, 15, trainerId = 1, allWorkoutIds = listOf(101),
                selectedHardware = HardwareType.CONSOLE_TV, navigationSource = "test")
            val activity = startAt(TalbeRexRoute.createRoute(params))
            awaitUntil("the setup") { ScreenReader.idle(1); "Hardware: Console on a TV" in ScreenReader.texts(activity) }
            assertTrue(ScreenReader.click(activity, "Start"))
            // Past picking up the trackers (two are in the user's hands), the console tells its step.
            awaitUntil("the wraps") { ScreenReader.idle(1); "Put on your wraps" in ScreenReader.texts(activity) }
            // With the trackers already counted, the help entry must not appear on this step.
            assertFalse("Help center" in ScreenReader.texts(activity))
            // Each Next must show the named step before the next click.
            for (next in listOf("How to punch", "Throw a one-two")) {
                assertTrue(ScreenReader.click(activity, "Next"))
                awaitUntil(next) { ScreenReader.idle(1); next in ScreenReader.texts(activity) }
            }
            console.throwOneTwo()
            awaitUntil("the live settings") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/liveSettings/{params}" }
            awaitUntil("the console's status") { ScreenReader.idle(1); ScreenReader.texts(activity).containsAll(listOf("Boxing Basics", "Skip warm-up")) }

            activity.onBackPressedDispatcher.onBackPressed()
            awaitUntil("the exit dialog") { ScreenReader.idle(1); "Exit workout?" in ScreenReader.texts(activity) }
            assertTrue(ScreenReader.click(activity, "Exit"))
            // Clicking inside the wait retries until the Not now button exists, since click
            // returns false until then.
            awaitUntil("the notifications' prompt") { ScreenReader.idle(1); ScreenReader.click(activity, "Not now") }
            awaitUntil("the session's details") { ScreenReader.idle(1); "Rate your workout" in ScreenReader.texts(activity) }
            val details = activity.navigationManager.navController!!.currentBackStackEntry!!.arguments!!
            // single() also fails if the console recorded no upload or more than one.
            assertEquals(console.uploadedSessions.single().first, details.getInt("sessionId"))
            assertTrue(details.getBoolean("showRatingPrompt"))
        } finally {
            client.closeConnections()
            console.stop()
        }
    }
}
