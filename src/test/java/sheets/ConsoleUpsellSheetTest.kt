/*
 * Starts the app directly at the console upsell route and checks that the sheet's title and
 * description are both among the texts ScreenReader reads from the activity.
 */
package sheets

import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The console's upsell sheet on its route from the program's start shows its texts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConsoleUpsellSheetTest : WithTheSplashHeld() {
    @Test
    fun theUpsellSheetShowsItsTexts() {
        val activity = startAt("/consoleUpsell")
        val texts = ScreenReader.texts(activity)
        // Passing texts.toString() as the message prints everything that was found whenever an
        // expected text is missing.
        assertTrue(texts.toString(), texts.containsAll(listOf("Train with the console", "The console tracks every punch you throw.")))
    }
}
