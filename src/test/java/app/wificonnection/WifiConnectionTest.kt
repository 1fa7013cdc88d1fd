/*
 * Runs the Wi-Fi connection flow on the started app against a LoopbackConsole. The RemoteClient
 * finds the console, ConsoleService reports it connected, and navigation is opened over the
 * password, connection and console settings routes. The fields take their instances from the app's
 * component, so the test and the view models share one client, service and navigation. The first
 * test follows a password through to the online state and Done. The second leaves a network
 * unjoined and advances the main looper 30 seconds to reach the failure advice.
 */
package app.wificonnection

import analytics.AnalyticsTracker
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.injection.AppModule
import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.R
import com.cynenix.android.app.App
import com.cynenix.android.app.WithTheAppsKeys
import com.cynenix.android.app.openOnAScreen
import com.cynenix.android.app.idleMain
import com.cynenix.android.app.find
import com.cynenix.android.app.awaitUntil
import com.cynenix.android.screen.lanvelin.connection.wifi.WifiConnectionDestination.Params
import feature.wifisetup.WifiNameCallback
import feature.wifisetup.WifiPasswordViewModel
import console.device.LoopbackConsole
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
import java.time.Duration

/** The console's Wi-Fi connection (/wifiConnection/{params}) on the started app, with the console stand-in on the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WifiConnectionTest : WithTheAppsKeys() {
    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    /**
     * The console is started and waited on when the test instance is built, so it is reachable
     * before any test calls find.
     */
    private val console = LoopbackConsole("CONSOLE-W").startAndWait()
    /**
     * The providers are read from the app's own component, so these are the instances the app's
     * screens also receive; the casts pick the types the test calls.
     */
    private val client = component.providerWUpper.get() as RemoteClient
    private val service = component.providerP0.get() as ConsoleService
    private val navigation = component.providerDUpper.get() as NavigationManager

    @After
    fun tearDown() {
        // The client's connections are closed before the console they point at is stopped.
        client.closeConnections()
        console.stop()
    }

    /** The connection screen's view model on its route's arguments, as ServiceProvider's case 74 builds it. */
    private fun connecting(params: String) = WifiConnectionViewModel(
        AppModule.provideApplication(component.companionFactory), SavedStateHandle(mapOf("params" to params)),
        navigation, client, service, component.providerT.get() as AnalyticsTracker,
    )

    /**
     * Encodes the name and password as the route's params; a null password is encoded as an empty
     * string.
     */
    private fun connecting(wifiName: String, password: String?) =
        connecting(WifiConnectionRoute.client.encode(Params(wifiName, password.orEmpty())))

    private fun connectTheConsole() {
        // find connects the client to this console, and awaitUntil polls until the service's
        // isConnected turns true.
        client.find(console)
        awaitUntil("connected") { service.isConnected.value }
        navigation.openOnAScreen("/wifiPassword/{wifiName}", "/wifiConnection/{params}", "/consoleSettings")
    }

    @Test
    fun thePasswordGivenForANetworkConnectsTheConsoleAndDoneOpensTheConsoleSettings() {
        connectTheConsole()
        // The password screen of the network "Home" (its route argument as the Wi-Fi list encodes it).
        val password = WifiPasswordViewModel(app, SavedStateHandle(mapOf("wifiName" to "Home")), navigation)
        // Calling the callback with "secret" submits the password, which moves navigation to the
        // connection route with the name and password encoded in params.
        WifiNameCallback(password, 0)("secret")
        idleMain()
        assertEquals("/wifiConnection/{params}", navigation.currentRoute())
        // The view model is built from the params navigation actually put on the back stack, so
        // the name and password checks cover the encoding round trip.
        val screen = connecting(navigation.navController!!.currentBackStackEntry!!.arguments!!.getString("params")!!)
        assertEquals("Home", screen.wifiName)
        assertEquals("secret", screen.password)
        assertEquals(app.getString(R.string.label_connecting), screen.uiState.value.title)
        // The message carries the network name decoded from params.
        assertEquals("Connecting to Home. This can take up to 30 seconds.", screen.uiState.value.message.text)

        // The console joins "Home", so polling ends when uiState reports isOnline.
        awaitUntil("online") { screen.uiState.value.isOnline }
        val online = screen.uiState.value
        assertEquals(app.getString(R.string.title_we_are_online), online.title)
        assertEquals("Connected to Home", online.message.text)
        assertFalse(online.showLoadingIndicator)
        assertEquals(R.string.label_done, online.buttonTextResId)
        // Done is the online state's onClick, and it leads to /consoleSettings.
        online.onClick!!()
        idleMain()
        assertEquals("/consoleSettings", navigation.currentRoute())
    }

    @Test
    fun aNetworkTheConsoleCannotJoinEndsInTheRestartAdviceAfterThirtySeconds() {
        connectTheConsole()
        // "Garage" asks for a password and none is given: the console stays off Wi-Fi.
        val screen = connecting("Garage", null)
        // Waits for the console's reply: enabledState false and deviceState false, meaning it
        // stayed off Wi-Fi, while the screen still shows connecting.
        awaitUntil("the console's answer") { service.enabledState.value.not() && service.deviceState.value == false }
        assertFalse(screen.uiState.value.isOnline)
        assertEquals(app.getString(R.string.label_connecting), screen.uiState.value.title)

        // idleFor moves the main looper's clock forward 30 seconds, so the delayed step runs at
        // once instead of in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val failed = screen.uiState.value
        assertEquals(app.getString(R.string.warning_wifi_connection), failed.title)
        assertEquals(R.string.label_restart_console, failed.buttonTextResId)
        // The failure state still shows the loading indicator next to the restart advice.
        assertTrue(failed.showLoadingIndicator)
    }
}
