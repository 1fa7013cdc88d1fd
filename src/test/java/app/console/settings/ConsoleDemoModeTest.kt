/*
 * Checks in the running app that the console settings' demo mode entry depends on both the served
 * flag and the console's HDMI state. A loopback console is started, found by the app's
 * RemoteClient and brought online over Ethernet, and only then is the settings screen opened.
 * Plugging HDMI afterwards must make the entry appear, and clicking it must lead to /consoleDemo.
 * The client's connections are closed and the console stopped in finally, so a failing assertion
 * does not leave the console running.
 */
package app.console.settings

import app.console3.ConsoleService
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.app.App
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheBackendAndTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.find
import console.device.LoopbackConsole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The served demo_mode flag: the console settings offer demo mode once the console is online and on a screen (HDMI). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConsoleDemoModeTest : WithTheBackendAndTheSplashHeld(pausedFrames = true) {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serveTheFlag() {
            // Runs once before any test in the class, so the flag is served from the start.
            standIns.backend.flags["demo_mode"] = true
        }
    }

    @Test
    fun theConsoleSettingsOfferDemoModeOnceTheConsoleIsOnHdmiAndItOpensTheDemo() {
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
        val flags = component.providerG0.get() as FeatureFlags
        // The flags, client and service are taken from the application's generated component, and
        // the test waits until getBooleanFeature reports the flag before going on.
        awaitUntil("the flag") { flags.getBooleanFeature(FeatureFlag.DemoMode) }
        val client = component.providerWUpper.get() as RemoteClient
        val service = component.providerP0.get() as ConsoleService
        // startAndWait returns the console once it is running, and CONSOLE-D is the name the
        // settings screen must later show.
        val console = LoopbackConsole("CONSOLE-D").startAndWait()
        try {
            client.find(console)
            console.plugEthernet(true)
            // After only Ethernet is plugged, deviceState must turn true before the screen is
            // opened.
            awaitUntil("online") { service.deviceState.value == true }
            val activity = startAt("/consoleSettings")
            awaitUntil("the settings") { ScreenReader.idle(1); "CONSOLE-D" in ScreenReader.texts(activity) }
            // The console is online but HDMI is not plugged in, so demo mode must not be offered
            // yet.
            assertTrue("Demo mode" !in ScreenReader.texts(activity))

            console.plugHdmi(true)
            awaitUntil("demo mode") { ScreenReader.idle(1); "Demo mode" in ScreenReader.texts(activity) }
            assertTrue(ScreenReader.click(activity, "Demo mode"))
            awaitUntil("the demo") { ScreenReader.idle(1); "Choose a workout to show on the console." in ScreenReader.texts(activity) }
            assertEquals("/consoleDemo", activity.navigationManager.currentRoute())
        } finally {
            // Both run even when an assertion fails, so no later test finds this console still
            // connected.
            client.closeConnections()
            console.stop()
        }
    }
}
