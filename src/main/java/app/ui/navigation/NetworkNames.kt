package app.ui.navigation

import app.filter.NavigationManager
import com.cynenix.base.model.network.WifiNetwork
import java.net.URLEncoder

/**
 * Written new (the network list's name for choosing a network, app/ui/navigation/WifiScreenComponents.kt): opens the
 * network's password screen, /wifiPassword/{wifiName}, with its name URL-encoded, as WifiPasswordViewModel decodes it.
 */
fun NavigationManager.selectNetwork(network: WifiNetwork) = navigate("/wifiPassword/" + URLEncoder.encode(network.ssid, "UTF-8"))
