package wifiui

import app.console3.ConsoleService
import app.injection2.AppComponent
import app.wificonnection.WifiConnectionRoute
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The console's Wi-Fi connection on its route from the program's start: the state's texts, and Done opens the console settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WifiConnectionScreenTest {
    companion object {
        private val tenants = listOf("cynenix.prod.authDomain", "cynenix.stage.authDomain")
        private val saved = mutableMapOf<String, String?>()

        @BeforeClass
        @JvmStatic
        fun holdTheSplash() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
            // Without a sign-in tenant the splash stays, so the route below is the one on screen.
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
        // The splash's and the loading indicator's endless animations would otherwise keep an idle from ending.
        ScreenReader.pauseFrames()
    }

    @After
    fun tearDown() {
        ScreenReader.idle()
        stopKoin()
        ShadowChoreographer.setPaused(false)
    }

    @Test
    fun theScreenShowsTheConnectionAndDoneOpensTheConsoleSettingsOnceOnline() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.navigationManager.navigate(WifiConnectionRoute.buildUrl("Home", "secret"))
        ScreenReader.idle()
        var texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Connecting…", "Connecting to Home. This can take up to 30 seconds.")))

        // The console's network status: on Wi-Fi and online.
        val service = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerP0.get() as ConsoleService
        service.enabledState.value = true
        service.deviceState.value = true
        ScreenReader.idle()
        texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("We are online", "Connected to Home", "Done")))

        assertTrue(ScreenReader.click(activity, "Done"))
        ScreenReader.idle()
        assertEquals("/consoleSettings", activity.navigationManager.currentRoute())
    }
}
