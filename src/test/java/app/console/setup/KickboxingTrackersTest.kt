/*
 * Checks that a kick workout set up on classic trackers leads to the four-trackers prompt when
 * force_4_trackers_for_kicks is served and the console reports fewer than four trackers. The
 * loopback console starts when the test instance is created and is stopped after each test. The
 * app's own client finds it, so the tracker count reaches ConsoleService.progressState from the
 * console itself. The screen is opened at the hardware selection path built from TalbeRexParams.
 */
package app.console.setup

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
import com.cynenix.android.screen.talberex.TalbeRexParams
import console.device.LoopbackConsole
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** With force_4_trackers_for_kicks served, a kick workout's Continue on trackers asks for four while the console has fewer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class KickboxingTrackersTest : WithTheBackendAndTheSplashHeld() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun serveTheFlag() {
            standIns.backend.flags["force_4_trackers_for_kicks"] = true
        }
    }

    private val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    /**
     * Started in a field initialiser, so the console is running before the test method; tearDown
     * closes the client's connections and stops it.
     */
    private val console = LoopbackConsole("CONSOLE-K").startAndWait()
    private val client = component.providerWUpper.get() as RemoteClient

    @After
    fun tearDown() {
        client.closeConnections()
        console.stop()
    }

    @Test
    fun aKickWorkoutOnClassicTrackersAsksForFourTrackers() {
        // Waits until the served flag reaches FeatureFlags, before anything depends on it.
        awaitUntil("the flag") { (component.providerG0.get() as FeatureFlags).getBooleanFeature(FeatureFlag.Force4TrackersForKicks) }
        client.find(console)
        // The stand-in's console has three of its four trackers connected.
        awaitUntil("its trackers") { (component.providerP0.get() as ConsoleService).progressState.value == 3 }
        // Positional arguments give workout 103, punch tracking and required trackers off and a
        // duration of 25. isKickTracking true is what makes it a kick workout.
        val params = TalbeRexParams(103, false, false, 25, isKickTracking = true, trainerId = 1, navigationSource = "test")
        val activity = startAt(HardwareSelectionScreen.INSTANCE.toPath(params))
        // Classic trackers must be chosen before Continue, with an idle in between so the choice
        // is applied first.
        assertTrue(ScreenReader.click(activity, "Classic trackers"))
        ScreenReader.idle()
        assertTrue(ScreenReader.click(activity, "Continue"))
        awaitUntil("the four trackers' prompt") { ScreenReader.idle(1); "Four trackers for kicks" in ScreenReader.texts(activity) }
        // The prompt's text alone is not taken as proof: the route must also be the kickboxing
        // trackers screen.
        assertTrue(activity.navigationManager.currentRoute() == "/kickboxingTrackers")
    }
}
