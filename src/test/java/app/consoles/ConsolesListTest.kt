/*
 * Builds ConsoleViewModel as the consoles sheet does, from the started app's component, and runs
 * it against two LoopbackConsole instances. Discovery is played by hand: findOnTheLan passes each
 * console's service info to the NsdManager listeners the app registered. awaitUntil idles the main
 * looper between checks and gives up after 15 seconds. The first test lists both consoles and
 * connects to the chosen one, which becomes the default. The second test checks the source
 * argument, the internet-setup prompt for a console without network, and that clearing the view
 * model stops discovery but keeps the link. tearDown closes the client's connections and stops
 * both consoles.
 */
package app.consoles

import android.content.Context
import android.net.nsd.NsdManager
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.injection2.AppComponent
import app.remote3.RemoteClient
import app.remote3.RemoteConnectionManager
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheAppsKeys
import com.cynenix.remote.common.message.request.NetworkStatusRemoteRequest
import console.device.LoopbackConsole
import navigation2.NavigationHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import workout.prefs.WorkoutTypePrefs

/** The consoles list (/multipleConsolesBottomSheet) on the started app's console transports, with console stand-ins on the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class ConsolesListTest : WithTheAppsKeys() {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    /**
     * Both consoles start while the test instance is built, so before any test runs; tearDown
     * stops them.
     */
    private val consoles = listOf(LoopbackConsole("CONSOLE-1", localId = 1).startAndWait(), LoopbackConsole("CONSOLE-2", localId = 2).startAndWait())
    private val service = component.providerP0.get() as ConsoleService
    private val client = component.providerWUpper.get() as RemoteClient

    @After
    fun tearDown() {
        client.closeConnections()
        consoles.forEach { it.stop() }
    }

    /** The list's view model as the sheet (AppScreens.multipleConsolesBottomSheet) builds it. */
    private fun consolesList(source: String?) = ConsoleViewModel(
        component.providerDUpper.get() as NavigationManager,
        component.providerN1.get() as NavigationHelper,
        component.providerVUpper.get() as RemoteConnectionManager,
        service, client,
        component.providerU.get() as WorkoutTypePrefs,
        SavedStateHandle(if (source == null) emptyMap() else mapOf("source" to source)),
    )

    /** Robolectric's NsdManager keeps advertised and browsed services apart: this plays the LAN between them. */
    private fun findOnTheLan(console: LoopbackConsole) {
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val info = console.serviceInfo()
        // Idling first lets the app register its discovery and resolve listeners before they are
        // looked up; the !! fails if none exist for the service type.
        shadowOf(Looper.getMainLooper()).idle()
        // Found and then resolved, in the order in which NsdManager reports a service.
        nsd.getDiscoveryListeners(info.serviceType)!!.forEach { it.onServiceFound(info) }
        nsd.getResolveListeners(info)!!.forEach { it.onServiceResolved(info) }
    }

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            // The timeout message carries the service's and the client's states, to show where the
            // connection stopped.
            check(System.currentTimeMillis() < deadline) { "timed out: $what ${service.connectionState.value} ${service.isConnected.value} ${client.deviceState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep lets background threads progress between drains of the main looper.
            Thread.sleep(20)
        }
    }

    @Test
    fun theListShowsTheConsolesFoundOnTheLanAndSelectingOneConnectsToIt() {
        val list = consolesList("console_settings")
        // The source console_settings marks the sheet as opened from console settings.
        assertTrue(list.isConsoleSettings)
        consoles.forEach { findOnTheLan(it) }
        awaitUntil("both consoles listed") { list.consoleList.value.map { it.serialNumber }.toSet() == setOf("CONSOLE-1", "CONSOLE-2") }

        // The row's click: the second console is chosen.
        val second = list.consoleList.value.first { it.serialNumber == "CONSOLE-2" }
        // As the row's click does it: the selection is set first, then the connection manager
        // connects.
        list.selectedConsole.value = second.serialNumber
        list.remoteClientConnectionManager.connect(second)

        // It is the default console from now on, the app connects to it and its system info arrives.
        val prefs = (component.providerU.get() as WorkoutTypePrefs).preferences
        // The choice is saved under KEY_DEFAULT_CONSOLE_SERIAL_NUMBER at once, before the
        // connection completes.
        assertEquals("CONSOLE-2", prefs.getString("KEY_DEFAULT_CONSOLE_SERIAL_NUMBER", null))
        awaitUntil("connected to CONSOLE-2") { service.connectionState.value?.serialNumber == "CONSOLE-2" && service.isConnected.value }
        awaitUntil("the list marks it") { list.selectedConsole.value == "CONSOLE-2" && list.defaultConsoleSerial.value == null }
        assertFalse(list.internetSetupRequired.value)
    }

    @Test
    fun aConsoleWithoutInternetAsksForItsSetupAndTheSourceNamesTheEntry() {
        assertFalse(consolesList("home").isConsoleSettings)
        // An unknown or missing source is console settings.
        assertTrue(consolesList("elsewhere").isConsoleSettings)
        val list = consolesList(null)
        findOnTheLan(consoles[0])
        // The one console found becomes the default and is connected.
        awaitUntil("connected") { service.isConnected.value && list.remoteClientConnectionManager.connectionState.value.isNotEmpty() }
        // The console has no network: asked, it says it has no internet.
        service.sendMessage(NetworkStatusRemoteRequest())
        awaitUntil("internet setup asked for") { list.internetSetupRequired.value }
        // The same answer leaves powerState false.
        assertEquals(false, service.powerState.value)

        // The sheet closes while the console is connected: the transports stop looking, the link stays.
        ViewModel::class.java.getDeclaredMethod("clear").apply { isAccessible = true }.invoke(list)
        val manager = list.remoteClientConnectionManager
        assertFalse(manager.discovery.enabled || manager.networkManager.enabled)
        // The half-second pause gives any disconnect time to happen before the link is checked; it
        // must still be up and on CONSOLE-1.
        Thread.sleep(500)
        assertTrue(service.isConnected.value)
        assertEquals("CONSOLE-1", service.connectionState.value?.serialNumber)
    }
}
