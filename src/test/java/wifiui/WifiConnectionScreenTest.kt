/*
 * Starts the app at the Wi-Fi connection route for the network "Home" and checks the connecting
 * texts. Then, with the console service's enabled and device states both set to true, it checks
 * the online texts and that clicking Done navigates to /consoleSettings.
 */
package wifiui

import app.console3.ConsoleService
import app.injection2.AppComponent
import app.wificonnection.WifiConnectionRoute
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

/** The console's Wi-Fi connection on its route from the program's start: the state's texts, and Done opens the console settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WifiConnectionScreenTest : WithTheSplashHeld(pausedFrames = true) {
    @Test
    fun theScreenShowsTheConnectionAndDoneOpensTheConsoleSettingsOnceOnline() {
        val activity = startAt(WifiConnectionRoute.buildUrl("Home", "secret"))
        var texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Connecting…", "Connecting to Home. This can take up to 30 seconds.")))

        // The console's network status: on Wi-Fi and online.
        val service = ((RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent).providerP0.get() as ConsoleService
        service.enabledState.value = true
        service.deviceState.value = true
        // The state changes show on screen only after this idle lets the UI recompose, so the
        // texts are read after it.
        ScreenReader.idle()
        texts = ScreenReader.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("We are online", "Connected to Home", "Done")))

        assertTrue(ScreenReader.click(activity, "Done"))
        ScreenReader.idle()
        assertEquals("/consoleSettings", activity.navigationManager.currentRoute())
    }
}
