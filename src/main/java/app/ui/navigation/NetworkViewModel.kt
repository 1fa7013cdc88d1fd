/*
 * Drives network selection state: it asks the remote device for a Wi-Fi scan and publishes the
 * scan progress, network list and ethernet row as state flows kept in step with the console
 * service's flows. The constructor fires the first scan. WifiScanCollector, registered on incoming
 * messages, fills wifiNetworks and moves scanState out of its scanning value. A 15-second timer
 * moves scanState to ConnectionSetupRoute if no reply comes. The ethernet row and icon both derive
 * from loadingState, read as a Boolean, and are rebuilt whenever the authenticated or loading
 * state emits.
 */
package app.ui.navigation

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.console3.ConsoleService
import app.console3.PunchTutorialPrefs
import app.filter.NavigationManager
import app.flags.FeatureFlags
import app.remote3.RemoteClient
import app.sync.ConsoleStatusChecker
import com.cynenix.android.R
import com.cynenix.base.model.network.WifiNetwork
import com.cynenix.remote.common.message.request.WifiScanRemoteRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NetworkViewModel(
    private val application: Application,
    @JvmField val navigationManager: NavigationManager,
    val remoteClient: RemoteClient,
    consoleStorage: PunchTutorialPrefs,
    gen2Util: ConsoleStatusChecker,
    featureManager: FeatureFlags,
    val consoleService: ConsoleService
) : ViewModel() {

    /**
     * ReconnectRoute.INSTANCE marks a scan in progress, and the collector accepts a response only
     * while this value is set.
     */
    val scanState = MutableStateFlow<NetworkListState>(ReconnectRoute.INSTANCE)
    val wifiNetworks = MutableStateFlow<List<WifiNetwork>>(emptyList())
    val ethernetState = MutableStateFlow<EthernetState>(buildEthernetState())

    var scanJob: Job? = null

    val ethernetConnected = consoleService.deviceState

    /**
     * Starts from the same loadingState check as refreshEthernetState, which later rewrites it.
     */
    val iconRes = MutableStateFlow(
        if (consoleService.loadingState.value as Boolean) R.drawable.ic_ethernet_connected
        else R.drawable.ic_wifi_connected
    )

    init {
        viewModelScope.launch { remoteClient.incomingMessages.collect(WifiScanCollector(this@NetworkViewModel)) }

        viewModelScope.launch {
            consoleService.authenticatedState.collect {
                refreshEthernetState()
            }
        }

        viewModelScope.launch {
            consoleService.loadingState.collect {
                refreshEthernetState()
            }
        }

        viewModelScope.launch {
            // A disabled state or no selected SSID gives a null key, so every network is marked
            // unselected; otherwise only the network whose ssid equals the selected one is marked.
            consoleService.enabledState.collect { enabled ->
                val selectedSsid: String? = consoleService.selectedState.value as String?
                val effectiveSsid = if (selectedSsid == null || !(enabled as Boolean)) null else selectedSsid
                wifiNetworks.value = wifiNetworks.value.map { net ->
                    net.withSelected(net.ssid == effectiveSsid)
                }
            }
        }

        startWifiScan()
    }

    private fun buildEthernetState(): EthernetState {
        val connected = consoleService.loadingState.value as Boolean
        return EthernetState(
            isConnected = connected,
            title = application.getString(if (connected) R.string.label_ethernet else R.string.label_connect_ethernet),
            subtitle = application.getString(if (connected) R.string.label_connected else R.string.label_ethernet_explanation)
        )
    }

    fun refreshEthernetState() {
        ethernetState.value = buildEthernetState()
        val connected = consoleService.loadingState.value as Boolean
        iconRes.value = if (connected) R.drawable.ic_ethernet_connected else R.drawable.ic_wifi_connected
    }


    fun startWifiScan() {
        scanState.value = ReconnectRoute.INSTANCE
        val scanRequest = WifiScanRemoteRequest(10)
        viewModelScope.launch { remoteClient.sendMessage(scanRequest) }
        // Cancelling the previous timer keeps an older scan's timeout from overwriting the state
        // of this newer scan.
        scanJob?.cancel()
        // Falls back to the setup state if no scan response arrives in time
        scanJob = viewModelScope.launch {
            delay(15_000)
            scanState.value = ConnectionSetupRoute()
        }
    }
}
