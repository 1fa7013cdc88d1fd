package app.wificonnection

import analytics.AnalyticsTracker
import android.content.Context
import android.net.nsd.NsdManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import app.console3.ConsoleService
import app.filter.NavigationManager
import app.injection.AppModule
import app.injection2.AppComponent
import app.remote3.RemoteClient
import com.cynenix.android.R
import com.cynenix.android.app.App
import com.cynenix.android.screen.lanvelin.connection.wifi.WifiConnectionDestination.Params
import feature.wifisetup.WifiNameCallback
import feature.wifisetup.WifiPasswordViewModel
import console.device.LoopbackConsole
import org.junit.After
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The console's Wi-Fi connection (/wifiConnection/{params}) on the started app, with the console stand-in on the LAN. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class WifiConnectionTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun settings() {
            System.setProperty("cynenix.prod.bugsnagApiKey", "0123456789abcdef0123456789abcdef")
            System.setProperty("cynenix.prod.analyticsWriteKey", "local")
        }
    }

    private val app = RuntimeEnvironment.getApplication() as App
    private val component = app.generatedComponent() as AppComponent
    private val console = LoopbackConsole("CONSOLE-W").startAndWait()
    private val client = component.providerWUpper.get() as RemoteClient
    private val service = component.providerP0.get() as ConsoleService
    private val navigation = component.providerDUpper.get() as NavigationManager

    @After
    fun tearDown() {
        client.closeConnections()
        console.stop()
        stopKoin()
    }

    /** The connection screen's view model on its route's arguments, as ServiceProvider's case 74 builds it. */
    private fun connecting(params: String) = WifiConnectionViewModel(
        AppModule.provideApplication(component.companionFactory), SavedStateHandle(mapOf("params" to params)),
        navigation, client, service, component.providerT.get() as AnalyticsTracker,
    )

    private fun connecting(wifiName: String, password: String?) =
        connecting(WifiConnectionRoute.client.encode(Params(wifiName, password.orEmpty())))

    private fun connectTheConsole() {
        client.connect()
        val nsd = shadowOf(app.getSystemService(Context.NSD_SERVICE) as NsdManager)
        val info = console.serviceInfo()
        idle()
        nsd.getDiscoveryListeners(info.serviceType)!!.forEach { it.onServiceFound(info) }
        nsd.getResolveListeners(info)!!.forEach { it.onServiceResolved(info) }
        awaitUntil("connected") { service.isConnected.value }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        navigation.navController = NavHostController(activity).apply {
            setLifecycleOwner(activity)
            setViewModelStore(activity.viewModelStore)
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "/wifiPassword/{wifiName}") {
                composable("/wifiPassword/{wifiName}") {}
                composable("/wifiConnection/{params}") {}
                composable("/consoleSettings") {}
            }
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun awaitUntil(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePasswordGivenForANetworkConnectsTheConsoleAndDoneOpensTheConsoleSettings() {
        connectTheConsole()
        // The password screen of the network "Home" (its route argument as the Wi-Fi list encodes it).
        val password = WifiPasswordViewModel(app, SavedStateHandle(mapOf("wifiName" to "Home")), navigation)
        WifiNameCallback(password, 0)("secret")
        idle()
        assertEquals("/wifiConnection/{params}", navigation.currentRoute())
        val screen = connecting(navigation.navController!!.currentBackStackEntry!!.arguments!!.getString("params")!!)
        assertEquals("Home", screen.wifiName)
        assertEquals("secret", screen.password)
        assertEquals(app.getString(R.string.label_connecting), screen.uiState.value.title)
        assertEquals("Connecting to Home. This can take up to 30 seconds.", screen.uiState.value.message.text)

        awaitUntil("online") { screen.uiState.value.isOnline }
        val online = screen.uiState.value
        assertEquals(app.getString(R.string.title_we_are_online), online.title)
        assertEquals("Connected to Home", online.message.text)
        assertFalse(online.showLoadingIndicator)
        assertEquals(R.string.label_done, online.buttonTextResId)
        online.onClick!!()
        idle()
        assertEquals("/consoleSettings", navigation.currentRoute())
    }

    @Test
    fun aNetworkTheConsoleCannotJoinEndsInTheRestartAdviceAfterThirtySeconds() {
        connectTheConsole()
        // "Garage" asks for a password and none is given: the console stays off Wi-Fi.
        val screen = connecting("Garage", null)
        awaitUntil("the console's answer") { service.enabledState.value.not() && service.deviceState.value == false }
        assertFalse(screen.uiState.value.isOnline)
        assertEquals(app.getString(R.string.label_connecting), screen.uiState.value.title)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        val failed = screen.uiState.value
        assertEquals(app.getString(R.string.warning_wifi_connection), failed.title)
        assertEquals(R.string.label_restart_console, failed.buttonTextResId)
        assertTrue(failed.showLoadingIndicator)
    }
}
