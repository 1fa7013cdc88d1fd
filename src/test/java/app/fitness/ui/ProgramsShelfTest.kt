/*
 * Starts the app at /home, waits for the program shelf, clicks All programs, and checks that the
 * course-list route opens and shows an enrolled program's next workout with its minutes.
 */
package app.fitness.ui

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The home's program shelf opens the course list (its arrow, HomeActionCallback kind 6's way), where an enrolled
 * program's next workout shows its length in minutes (the stand-in's Core Burner: 600 s).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramsShelfTest : WithTheBackendAndTheSplashHeld() {
    @Test
    fun theShelfsArrowOpensTheProgramsWithTheNextWorkoutsMinutes() {
        val activity = startAt("/home")
        // Each read idles the screen once and draws the window before collecting its texts, so the
        // polled conditions see the latest frame.
        fun texts() = ScreenReader.idle(1).let { drawWindow(activity); ScreenReader.texts(activity) }
        awaitUntil("the program shelf") { "Train with a plan" in texts() }
        assertTrue(ScreenReader.click(activity, "All programs"))
        // Both the program title and the /courseList route must hold, so matching text alone does
        // not pass while the app is still on the home screen.
        awaitUntil("the programs") { "Boxing Foundations" in texts() && activity.navigationManager.currentRoute() == "/courseList" }
        // On failure the message lists every text on the screen.
        assertTrue(texts().toString(), "10 Min Core Burner" in texts())
    }
}
