package app.settings

import app.environment.EnvironmentStorage
import app.flags.Environment
import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import workout.prefs.WorkoutTypePrefs

/** The developer settings (/devTools) from the program's start: the backend environment and the HDMI simulation. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class DevToolsTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun settings() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }
    }

    @Before
    fun pauseTheFrames() {
        // The splash's endless animation would otherwise keep an idle from ending.
        ScreenReader.pauseFrames()
    }

    @After
    fun tearDown() {
        ScreenReader.idle()
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun choosingAnEnvironmentStoresItAndTheHdmiSwitchFlipsItsSetting() {
        // The splash stays without a sign-in tenant, so the route below is the one on screen.
        listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain").forEach(System::clearProperty)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationManager.navigate("/devTools")
        ScreenReader.idle()
        assertTrue(ScreenReader.texts(activity).containsAll(listOf("Developer settings", "PROD", "STAGE", "HDMI simulation")))
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val storage = component.providerQ.get() as EnvironmentStorage

        assertTrue(ScreenReader.click(activity, "STAGE"))
        ScreenReader.idle()
        assertEquals(Environment.STAGE, storage.environment)

        val companion = component.providerU.get() as WorkoutTypePrefs
        assertFalse(companion.preferences.getBoolean("KEY_HDMI_SIMULATION", false))
        assertTrue(ScreenReader.click(activity, "HDMI simulation"))
        ScreenReader.idle()
        assertTrue(companion.preferences.getBoolean("KEY_HDMI_SIMULATION", false))
    }
}
