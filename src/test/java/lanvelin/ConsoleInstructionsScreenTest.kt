/*
 * Starts the app on the first console instruction step and walks through the steps with their
 * buttons. Each click is followed by an idle so that the next step's texts are composed before
 * they are read. Done on the third step is expected to land on the splash route.
 */
package lanvelin

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The console setup's instruction steps from the program's start: Next opens the next step, Done on the last leaves them all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConsoleInstructionsScreenTest : WithTheSplashHeld() {
    @Test
    fun nextGoesThroughTheStepsAndDoneLeavesThemAll() {
        val activity = startAt("/lanveLinInstructions/0")
        val texts = ScreenReader.texts(activity)
        // The route's trailing 0 opens the first step, shown as Step 1 of 3. The texts are passed
        // as the message so that a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Back", "Step 1 of 3", "Power the console", "Next")))

        assertTrue(ScreenReader.click(activity, "Next"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Step 2 of 3", "Connect the console")))
        assertTrue(ScreenReader.click(activity, "Next"))
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).toString(), ScreenReader.texts(activity).containsAll(listOf("Step 3 of 3", "Done")))

        assertTrue(ScreenReader.click(activity, "Done"))
        ScreenReader.idle()
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
