/*
 * Runs the console's settings, network, Ethernet, dev tools, hardware selection, update and
 * punch-to-start screens against a LoopbackConsole. The app's own client and ConsoleService are
 * reached through the generated component. Most tests connect first, open a route with startAt,
 * and wait for texts with awaitTexts, which drives both the looper and drawing because some rows
 * are composed only after layout. Clicks go through clickAndGo, which also checks the route that
 * follows. The console is started in a field initializer and stopped in tearDown after the
 * client's connections are closed.
 */
package screens

import androidx.lifecycle.ViewModelProvider
import app.console.setup.HardwareSelectionScreen
import app.console.setup.HardwareType
import app.console.setup.LanveLinViewModel
import app.console3.ConsoleService
import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.app.App
import com.cynenix.android.app.MainActivity
import com.cynenix.android.app.ScreenReader
import com.cynenix.android.app.WithTheSplashHeld
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.app.drawWindow
import com.cynenix.android.app.find
import com.cynenix.android.screen.talberex.TalbeRexParams
import console.device.LoopbackConsole
import com.cynenix.android.R
import com.cynenix.android.screen.livesettings.DalmeVioParams
import dalmevio.PunchToStartHint
import dalmevio.PunchToStartInstructionsScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The console's setup and settings screens on their routes from the program's start, with the console stand-in on the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsoleSetupScreensTest : WithTheSplashHeld(pausedFrames = true) {
    /**
     * JUnit builds a new instance for each test, so these fields are evaluated again per test: the
     * component is the application's, but the console is started afresh each time.
     */
    private val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as AppComponent
    private val console = LoopbackConsole("CONSOLE-S").startAndWait()
    private val client = component.providerWUpper.get() as RemoteClient
    private val service = component.providerP0.get() as ConsoleService
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        // This runs after every test, failed ones included, so no console or open connection
        // outlives its test.
        client.closeConnections()
        console.stop()
    }

    private fun connectTheConsole() {
        // find points the client at the console. The connection completes asynchronously, so the
        // wait is on the service's isConnected flow.
        client.find(console)
        awaitUntil("connected") { service.isConnected.value }
    }

    /** Frames come as the clock goes on: it goes on until the screen shows these texts. */
    private fun MainActivity.awaitTexts(vararg texts: String) {
        // Unlike awaitUntil, this loop also draws the window on each pass. After 15 seconds the
        // check throws IllegalStateException with the wanted and shown texts.
        val deadline = System.currentTimeMillis() + 15_000
        while (!ScreenReader.texts(this).containsAll(texts.toList())) {
            check(System.currentTimeMillis() < deadline) { "timed out: ${texts.toList()} in ${ScreenReader.texts(this)}" }
            ScreenReader.idle(1)
            // The network list's console, Ethernet and scan rows are composed once it is laid out (BoxWithConstraints).
            drawWindow(this)
            // The sleep gives other threads, such as the console's replies, time to run between
            // frames.
            Thread.sleep(20)
        }
    }

    /**
     * currentRoute gives the pattern, so routes with arguments are expected with their
     * placeholders, as in /wifiPassword/{wifiName}.
     */
    private fun MainActivity.clickAndGo(text: String, route: String) {
        assertTrue(text, ScreenReader.click(this, text))
        ScreenReader.idle()
        assertEquals(route, navigationManager.currentRoute())
    }

    @Test
    fun consoleSettingsShowTheConsoleStartItsUpdateAndOpenItsNetworks() {
        connectTheConsole()
        // The console is online over its cable and has signed the user in.
        console.plugEthernet(true)
        awaitUntil("online") { service.deviceState.value == true }
        // The signed-in state is set directly on the service's flow rather than coming from the
        // console.
        service.authenticatedState.value = true
        val activity = startAt("/consoleSettings")
        activity.awaitTexts("Console settings", "Update available", "Software version 1.0.0", "CONSOLE-S", "Update now")

        // The stand-in installs the update at once.
        assertTrue(ScreenReader.click(activity, "Update now"))
        activity.awaitTexts("Update complete")
        activity.clickAndGo("Network", "/selectNetwork")
    }

    @Test
    fun theNetworksAreTheConsolesScanAndOneOpensItsPasswordThenTheConnection() {
        connectTheConsole()
        val activity = startAt("/selectNetwork")
        activity.awaitTexts("Select network", "Connect Ethernet", "Home", "Guest", "Garage")

        activity.clickAndGo("Guest", "/wifiPassword/{wifiName}")
        activity.awaitTexts("Enter password", "Guest")
        activity.clickAndGo("Connect", "/wifiConnection/{params}")
        // Back from the connection's endless spinner: a frame left pending would hold the next test's screens.
        activity.navigationManager.navigateBack()
        ScreenReader.idle()
    }

    @Test
    fun theEthernetSetupWaitsForTheCableAndIsDoneOnceOnline() {
        connectTheConsole()
        val activity = startAt("/selectNetwork")
        activity.awaitTexts("Connect Ethernet")
        activity.clickAndGo("Connect Ethernet", "/ethernetConnection")
        activity.awaitTexts("Waiting to connect")

        console.plugEthernet(true)
        activity.awaitTexts("We are online", "Done")
        activity.clickAndGo("Done", "/selectNetwork")
    }

    @Test
    fun devToolsShowTheConsolesInfoAndItsOverscanSwitchTellsTheConsole() {
        connectTheConsole()
        val activity = startAt("/consoleDevTools")
        activity.awaitTexts("Console dev tools", "1.0.0", "Overscan")

        assertTrue(ScreenReader.click(activity, "Overscan"))
        // The console confirms with its system info.
        awaitUntil("overscan on") { service.errorState.value?.isOverscan == true }
    }

    @Test
    fun theHardwareSelectionOffersTheHardwareAndAChoiceIsTheViewModelsMode() {
        val params = TalbeRexParams(workoutId = 5, isPunchTracking = true, isRequireTrackers = false, duration = 20, trainerId = 1, navigationSource = "test")
        // toPath fills the route with params, while the route read back below is the pattern
        // /hardwareSelection/{params}.
        val activity = startAt(HardwareSelectionScreen.INSTANCE.toPath(params))
        assertEquals("/hardwareSelection/{params}", activity.navigationManager.currentRoute())
        activity.awaitTexts("Select your hardware", "Classic trackers", "No hardware")

        assertTrue(ScreenReader.click(activity, "Classic trackers"))
        ScreenReader.idle()
        val entry = activity.navigationManager.navController!!.currentBackStackEntry!!
        // A ViewModelProvider on the back stack entry returns that entry's LanveLinViewModel, so
        // the test reads the state that the click set.
        val viewModel = ViewModelProvider(entry)[LanveLinViewModel::class.java]
        assertEquals(HardwareType.CLASSIC_TRACKERS, viewModel.consoleMode.value)
        assertTrue(viewModel.classicTrackersVisible.value)

        // Continue (HardwareSelectionAction kind 3) saves the choice and opens the workout setup with it.
        activity.clickAndGo("Continue", "/workoutControl/{params}")
        assertEquals(HardwareType.CLASSIC_TRACKERS, viewModel.params.selectedHardware)
        // The choice is stored under LAST_SELECTED_HARDWARE as its lower-case name.
        assertEquals("classic_trackers", viewModel.prefs.preferences.getString("LAST_SELECTED_HARDWARE", null))
    }

    @Test
    fun aPickOfClassicTrackersStaysWhenTheConnectedConsolesStatusComesIn() {
        val params = TalbeRexParams(workoutId = 5, isPunchTracking = true, isRequireTrackers = false, duration = 20, trainerId = 1, navigationSource = "test")
        val activity = startAt(HardwareSelectionScreen.INSTANCE.toPath(params))
        // Here the console connects after the screen is already open, so the screen sees the
        // connect as it happens.
        connectTheConsole()
        activity.awaitTexts("Your console is connected but not on Wi-Fi.")
        assertTrue(ScreenReader.click(activity, "Classic trackers"))
        // The app asks the console for its network status 3 s after the connect; its answer (no internet) is no news to
        // this screen, which keeps the pick.
        awaitUntil("the console's network status") { service.deviceState.value == false }
        ScreenReader.idle()
        activity.clickAndGo("Continue", "/workoutControl/{params}")
        activity.awaitTexts("Hardware: Classic trackers")
    }

    @Test
    fun theUpdateSheetsShowTheConsolesUpdateAndAFailedOneRestartsTheConsole() {
        val activity = startAt("/consoleAppUpdate")
        activity.awaitTexts("The console app is updating…")

        activity.navigationManager.navigate("/otaBottomSheet?true")
        activity.awaitTexts("Console update failed", "Restart console")
        // pendingState is set to true first, so its value of false after Restart console shows
        // that the click reset it.
        activity.navigationManager.pendingState.value = true
        assertTrue(ScreenReader.click(activity, "Restart console"))
        ScreenReader.idle()
        assertEquals(false, activity.navigationManager.pendingState.value)
    }

    @Test
    fun thePunchToStartCompanionShowsTheConsolesStepAndExitGoesBack() {
        val params = DalmeVioParams(workoutId = 7, isPunchTracking = true, isTutorial = false, setupStep = PunchToStartHint.PUT_ON_WRAPS, navigationSource = "test")
        val activity = startAt(PunchToStartInstructionsScreen.INSTANCE.buildPath(params))
        // The expected texts come from the app's string resources, the same ones the screen shows.
        activity.awaitTexts(context.getString(R.string.label_punch_to_start_step_2), context.getString(R.string.title_punch_to_start_put_on_wraps), "Exit")
        activity.clickAndGo("Exit", "/splash")
    }
}

