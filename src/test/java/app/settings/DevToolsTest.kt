package app.settings

import app.environment.EnvironmentStorage
import app.flags.Environment
import app.injection2.AppComponent
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import org.junit.After
import org.junit.AfterClass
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
        private val tenants = listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain")
        private val saved = mutableMapOf<String, String?>()

        @BeforeClass
        @JvmStatic
        fun holdTheSplash() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            // Without a sign-in tenant the splash stays, so the routes below are the ones on screen (other tests'
            // stand-ins leave theirs set in this JVM).
            tenants.forEach { saved[it] = System.clearProperty(it) }
        }

        @AfterClass
        @JvmStatic
        fun restoreTheTenant() {
            saved.forEach { (key, value) -> if (value != null) System.setProperty(key, value) }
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
