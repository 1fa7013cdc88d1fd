/*
 * Opens /devTools on top of the held splash. Clicks are checked against the component's own
 * storage objects: EnvironmentStorage for the chosen backend, and WorkoutTypePrefs' preferences
 * for the HDMI switch. A separate test shows that Back pops to the route underneath.
 */
package app.settings

import app.environment.EnvironmentStorage
import app.flags.Environment
import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import workout.prefs.WorkoutTypePrefs

/**
 * The developer settings (/devTools) from the program's start: the backend environment, the HDMI simulation, and Back
 * (the first commit's DebugAction kind 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DevToolsTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun choosingAnEnvironmentStoresItAndTheHdmiSwitchFlipsItsSetting() {
        val activity = startAt("/devTools")
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Developer settings", "PROD", "STAGE", "HDMI simulation")))
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        // This is the EnvironmentStorage instance the screen writes the chosen environment to.
        val storage = component.providerQ.get() as EnvironmentStorage

        assertTrue(ScreenReader.click(activity, "STAGE"))
        ScreenReader.idle()
        // Clicking the STAGE label stores it as the current environment.
        assertEquals(Environment.STAGE, storage.environment)

        val companion = component.providerU.get() as WorkoutTypePrefs
        // The HDMI key is false before the click, so the later true can only come from the switch.
        assertFalse(companion.preferences.getBoolean("KEY_HDMI_SIMULATION", false))
        assertTrue(ScreenReader.click(activity, "HDMI simulation"))
        ScreenReader.idle()
        assertTrue(companion.preferences.getBoolean("KEY_HDMI_SIMULATION", false))
    }

    @Test
    fun backLeavesTheDeveloperSettings() {
        val activity = startAt("/devTools")
        assertEquals("/devTools", activity.navigationManager.currentRoute())
        assertTrue(ScreenReader.click(activity, "Back"))
        ScreenReader.idle()
        // startAt put /devTools directly above the held /splash, so popping lands there.
        assertEquals("/splash", activity.navigationManager.currentRoute())
    }
}
