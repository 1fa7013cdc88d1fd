/*
 * Handles messages arriving from the remote client and acts only on Wi-Fi scan responses, ignoring
 * every other value. Each response cancels the view model's timeout job. It updates state only
 * while scanState still holds the scanning value, so a reply after the timeout is dropped.
 */
package app.ui.navigation

import app.remote3.DeviceMessage
import app.remote3.FlowEvent
import com.cynenix.base.model.network.WifiNetwork
import com.cynenix.remote.common.message.response.WifiScanRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class WifiScanCollector(
    private val viewModel: NetworkViewModel
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is DeviceMessage -> {
                val response = value.message as? WifiScanRemoteResponse
                response?.let {
                    val console = viewModel.consoleService
                    val scanState = viewModel.scanState
                    viewModel.scanJob?.cancel()
                    // If the 15-second timer has already set ConnectionSetupRoute, this returns
                    // and the late network list is not shown.
                    if (scanState.value != ReconnectRoute.INSTANCE) return

                    val enabledSsid =
                        if (console.enabledState.value as Boolean) console.selectedState.value as String? else null

                    if (response.success) {
                        // On success, a null result list becomes an empty list, and scanState
                        // still moves to SettingsRoute.
                        val networks = (response.results ?: emptyList<WifiNetwork>()).map { net ->
                            net.withSelected(net.ssid == enabledSsid)
                        }
                        viewModel.wifiNetworks.value = networks
                        scanState.value = SettingsRoute.INSTANCE
                    } else if (scanState.value == ReconnectRoute.INSTANCE) {
                        scanState.value = ConnectionSetupRoute()
                    }
                }
            }
            else -> {}
        }
    }
}
