/*
 * Opens a program overview by route in a started activity with the app's backend, waits for the
 * program's title and checks its summary texts. It then presses Enroll and waits until navigation
 * reaches the program detail pattern. Both waits poll with one idle step per round, because the
 * load and the opt-in go over the backend.
 */
package app.program.ui

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A program's overview on its route from the program's start, loaded from the backend stand-in: Enroll opts in and opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ProgramOverviewScreenTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    @Test
    fun theOverviewShowsTheProgramAndEnrollOpensItsDetails() {
        val activity = startAt("/programOverview/p2?fromDeeplink=false")
        awaitUntil("the program") { ScreenReader.idle(1); "KICKBOXING POWER" in ScreenReader.texts(activity) }
        val texts = ScreenReader.texts(activity)
        // The summary texts are checked only once the title shows, so they come from the same
        // load.
        assertTrue(texts.toString(), texts.containsAll(listOf("6 Week", "Six weeks of kicks.", "Enroll")))

        assertTrue(ScreenReader.click(activity, "Enroll"))
        awaitUntil("the details") { ScreenReader.idle(1); activity.navigationManager.currentRoute() == "/programDetail/{programId}?previewing={previewing}" }
    }
}
