/*
 * Runs the challenge list, details and progress-report screens against one backend started for the
 * whole class. Before any activity starts, the dates of the backend's first stored challenge are
 * moved to surround the current moment, so the list shows it as active. After the class, the
 * backend stops and its system properties are cleared. Each screen is reached by a click, then the
 * test waits for its texts and checks the route pattern.
 */
package app.challenge

import backend.StandIns
import backend.Store
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The challenge list on its route from the program's start, loaded from the backend stand-in, its challenge's details and their result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ChallengeScreensTest : WithTheSplashHeld(pausedFrames = true) {
    companion object {
        private lateinit var standIns: StandIns

        @BeforeClass
        @JvmStatic
        fun startTheBackend() {
            // The lateinit field is set here and is read again by stopTheBackend.
            standIns = StandIns.start(0, 0)
            // No sign-in tenant: the splash holds.
            listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain").forEach(System::clearProperty)
            // The backend's first challenge runs from yesterday to next week.
            @Suppress("UNCHECKED_CAST")
            val challenges = Store::class.java.getDeclaredMethod("table", String::class.java).apply { isAccessible = true }
                .invoke(standIns.store, "challenges") as List<MutableMap<String, Any?>>
            // The rows come from Store's private table method through reflection and are edited in
            // place, so the running backend serves the new dates. Truncating to whole seconds
            // makes Instant.toString give no fractional part.
            challenges[0]["startDate"] = Instant.now().truncatedTo(ChronoUnit.SECONDS).minus(1, ChronoUnit.DAYS).toString()
            // Ending a week ahead keeps the challenge running for the whole test.
            challenges[0]["endDate"] = Instant.now().truncatedTo(ChronoUnit.SECONDS).plus(7, ChronoUnit.DAYS).toString()
        }

        @AfterClass
        @JvmStatic
        fun stopTheBackend() {
            standIns.stop()
            // Every property the backend set is cleared, so later test classes don't see this
            // backend's settings.
            standIns.settings().keys.forEach(System::clearProperty)
        }
    }

    @Test
    fun theListOpensTheActiveChallengesDetailsAndTheirProgressReport() {
        val activity = startAt("/challengeList")
        awaitUntil("the challenges") { ScreenReader.idle(1); "DECEMBER PUNCH-OFF" in ScreenReader.texts(activity) }
        // The message holds the full list of texts, so a failure shows what the screen actually
        // rendered.
        assertTrue(ScreenReader.texts(activity).toString(), "Active" in ScreenReader.texts(activity))

        assertTrue(ScreenReader.click(activity, "DECEMBER PUNCH-OFF"))
        ScreenReader.idle()
        // The route is compared as its pattern with the placeholder, not with the encoded
        // argument.
        assertEquals("/challengeDetails/{params}", activity.navigationManager.currentRoute())

        // The details show the challenge's state and open its progress report.
        awaitUntil("the details") { ScreenReader.idle(1); "Progress Report" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        // The type label is matched by its " challenge" suffix only, so any team mode passes.
        assertTrue(texts.toString(), "DECEMBER PUNCH-OFF" in texts && texts.any { it.endsWith(" challenge") })
        // The figures agree (the first commit's progress card and levels): nothing earned in the moved dates, so the whole of
        // Gold's 10,000 points is still to go.
        assertTrue(texts.toString(), texts.containsAll(listOf("0 points earned", "10.0K points to Gold", "ACHIEVEMENT LEVELS", "Gold", "Level 1", "10.0K points")))
        assertTrue(ScreenReader.click(activity, "Progress Report"))
        ScreenReader.idle()
        // The progress report is reached from the details screen, so it sits above the details on
        // the back stack.
        assertEquals("/challengeProgressReport/{challenge}", activity.navigationManager.currentRoute())

        // The result shows the challenge and the user's results.
        awaitUntil("the result") { ScreenReader.idle(1); "Multiplier" in ScreenReader.texts(activity) }
        val result = ScreenReader.texts(activity)
        // Any text ending in " pts" counts as the user's points line.
        assertTrue(result.toString(), "DECEMBER PUNCH-OFF" in result && result.any { it.endsWith(" pts") })
    }
}
