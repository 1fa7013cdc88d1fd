package app.screens.settings

import app.devtools.DevToolsPrefs
import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The settings on their route from the program's start: the rows that show, and a click on the auto-stack row saves it off. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class SettingsScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theSettingsShowTheirRowsAndTheAutoStackRowSavesItsSwitch() {
        val activity = startAt("/settings")
        val texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Settings", "Core workout after each workout", "Add a core workout to your stack automatically", "Notifications")))
        // Google Fit's row is hidden.
        assertTrue(texts.toString(), "Google Fit" !in texts)

        assertTrue(ScreenReader.click(activity, "Core workout after each workout"))
        ScreenReader.idle()
        val prefs = (((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerB0.get() as DevToolsPrefs).prefs
        assertEquals(false, prefs.getBoolean("KEY_CORE_WORKOUT_AUTO_STACK", true))
    }
}
