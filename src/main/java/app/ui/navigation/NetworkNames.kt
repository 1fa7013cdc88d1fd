/*
 * Gives the console's network list the names it uses on top of NetworkViewModel: aliases for the
 * view model and the scan's three states, read-only views of the scan state and the connection,
 * and click handlers. selectNetwork navigates directly and builds the password route from the
 * network's SSID. URLEncoder turns a space into a plus sign, so "Home Net" becomes
 * /wifiPassword/Home+Net. The other handlers build a ConnectionStepLambda with a kind number and
 * run it at once.
 */
package app.ui.navigation

import app.filter.NavigationManager
import com.cynenix.base.model.network.WifiNetwork
import java.net.URLEncoder

/**
 * Written new (the network list's name for choosing a network, app/ui/navigation/WifiScreenComponents.kt): opens the
 * network's password screen, /wifiPassword/{wifiName}, with its name URL-encoded, as WifiPasswordViewModel decodes it.
 */
fun NavigationManager.selectNetwork(network: WifiNetwork) = navigate("/wifiPassword/" + URLEncoder.encode(network.ssid, "UTF-8"))

/** The console's network list (WifiScreenComponents) takes its view model as its Screen. */
typealias Screen = NetworkViewModel

/** The scan's states as the network list names them: results came, a scan is pending, the scan failed. */
typealias NetworksLoaded = SettingsRoute
/**
 * These are pure aliases, so a state's type check against NetworksLoading is the same check as
 * against ReconnectRoute.
 */
typealias NetworksLoading = ReconnectRoute
typealias NetworksError = ConnectionSetupRoute

/** The scan's state (scanState). */
val NetworkViewModel.networksState get() = scanState

/** Whether the console is connected (its service's isConnected). */
val NetworkViewModel.isConsoleConnected get() = consoleService.isConnected

/** Back, as the view model's click handler kind 0 goes back. */
fun NetworkViewModel.onBack() {
    // Each call builds a new handler and invokes it at once, and nothing keeps it afterwards, so
    // repeated taps are independent calls.
    ConnectionStepLambda(this, 0).invoke()
}

/** The Ethernet row opens the Ethernet setup (click handler kind 1). */
fun NetworkViewModel.onEthernetClick() {
    ConnectionStepLambda(this, 1).invoke()
}

/** A failed scan's retry scans again (click handler kind 2). */
fun NetworkViewModel.retry() {
    ConnectionStepLambda(this, 2).invoke()
}
