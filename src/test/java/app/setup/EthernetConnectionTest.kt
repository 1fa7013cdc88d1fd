/*
 * Runs EthernetViewModel against a LoopbackConsole on the local network and against the
 * component's own RemoteClient and ConsoleService. JUnit creates a new instance for each test, so
 * each test starts its own console. tearDown closes the client's connections and then stops the
 * console. Each test connects first, then builds the view model, then advances the main looper to
 * let its state change. One test plugs in the cable and waits for the status to load; the other
 * lets 30 seconds pass with no cable.
 */
package app.setup

import analytics.AnalyticsTracker
import android.os.Looper
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.injection.AppModule
import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.R
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheAppsKeys
import com.cynenix.android.app.find
import com.cynenix.android.app.awaitUntil
import console.device.LoopbackConsole
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The console's Ethernet setup (/ethernetConnection) on the started app, with the console stand-in on the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class EthernetConnectionTest : WithTheAppsKeys() {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    /**
     * startAndWait returns only once the console is running, so find can reach it right away.
     */
    private val console = LoopbackConsole("CONSOLE-E").startAndWait()
    private val client = component.providerWUpper.get() as RemoteClient
    private val service = component.providerP0.get() as ConsoleService

    @After
    fun tearDown() {
        // The client's connections are closed before the console stops.
        client.closeConnections()
        console.stop()
    }

    /** As ServiceProvider's case builds it. */
    private fun ethernet() = EthernetViewModel(
        AppModule.provideApplication(component.companionFactory), component.providerDUpper.get() as NavigationManager,
        service, component.providerT.get() as AnalyticsTracker,
    )

    private fun connectTheConsole() {
        client.find(console)
        // The view model is built only after this, so it starts from a connected console.
        awaitUntil("connected") { service.isConnected.value }
    }

    @Test
    fun theConsolesCablePluggedInShowsItOnlineOverEthernet() {
        connectTheConsole()
        val screen = ethernet()
        assertEquals(app.getString(R.string.label_waiting_to_connect), screen.uiState.value.title)
        // While waiting, the screen shows no button.
        assertNull(screen.uiState.value.buttonTextResId)

        console.plugEthernet(true)
        awaitUntil("the console's status") { service.loadingState.value }
        // Once the console's status has loaded, the main looper is run for 500 ms so the view
        // model's state follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val online = screen.uiState.value
        assertTrue(online.isOnline)
        assertEquals(app.getString(R.string.title_we_are_online), online.title)
        assertEquals("Connected to Ethernet", online.message.text)
        assertEquals(R.string.label_done, online.buttonTextResId)
    }

    @Test
    fun withoutACableTheScreenAdvisesARestartAfterThirtySeconds() {
        connectTheConsole()
        val screen = ethernet()
        // Running the looper 30 seconds ahead with no cable plugged in brings up the warning and
        // the restart button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val waiting = screen.uiState.value
        assertEquals(app.getString(R.string.warning_ethernet_connection), waiting.title)
        assertEquals(R.string.label_restart_console, waiting.buttonTextResId)
    }
}
