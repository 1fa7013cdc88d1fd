package app.console.setup

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the combined console flows to the state of [LanveLinViewModel].
 */
class ConsoleStateCollector(
    private val viewModel: LanveLinViewModel,
    private val switchId: Int
) : FlowCollector<Any?> {

    /**
     * switchId picks the payload shape: 0 expects the Triple built by LanveLinCoroutine.run0,
     * any other value the Pair from run1; a mismatch throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (switchId) {
            0 -> emit0(value as Triple<*, *, *>)
            else -> emit1(value as Pair<*, *>)
        }
    }

    private suspend fun emit0(value: Triple<*, *, *>) {
        // Console connection state: authenticated, HDMI connected, busy
        val authenticated = value.first as Boolean
        // Device state may be null; only an explicit true counts as HDMI connected, null falls to
        // the not-connected branch.
        val hdmi = value.second as Boolean?
        val busy = value.third as Boolean
        if (authenticated) {
            if (hdmi == true) {
                viewModel.connectionState.value = ConnectionState.READY
                viewModel.wifiConnected.value = true
                // consoleMode is first set to the previous consoleType and then overwritten in
                // both branches below, so only the final assignment is observed after this call.
                viewModel.consoleMode.value = viewModel.consoleType.value
                // HDMI simulation is read fresh from preferences on each emission, so toggling it
                // takes effect on the next console state change.
                if (!busy && !viewModel.companionStorage.preferences.getBoolean("KEY_HDMI_SIMULATION", false)) {
                    // A mobile console clears the HDMI connected flag.
                    viewModel.hdmiConnected.value = false
                    viewModel.consoleMode.value = HardwareType.CONSOLE_MOBILE
                    viewModel.consoleType.value = HardwareType.CONSOLE_MOBILE
                } else {
                    // A busy console or a simulated HDMI connection is treated as a TV console
                    viewModel.hdmiConnected.value = true
                    viewModel.consoleMode.value = HardwareType.CONSOLE_TV
                    viewModel.consoleType.value = HardwareType.CONSOLE_TV
                }
            } else {
                // Authenticated but not HDMI connected
                viewModel.connectionState.value = ConnectionState.CONNECTED_NO_WIFI
                viewModel.wifiConnected.value = false
                viewModel.consoleMode.value = HardwareType.CONSOLE_MOBILE
            }
        } else {
            // Not authenticated
            viewModel.connectionState.value = ConnectionState.NOT_AVAILABLE
            viewModel.wifiConnected.value = false
            // Clear a supported console mode
            val currentMode = viewModel.consoleMode.value
            // Only supported console modes are cleared; CLASSIC_TRACKERS or NO_HARDWARE survive
            // unless the punch tracking check below replaces them.
            if (currentMode.isSupported) {
                viewModel.consoleMode.value = HardwareType.NONE
            }
            // Without punch tracking, fall back to the no-hardware mode
            if (!viewModel.talbeRexParams.isPunchTracking) {
                // Runs after the NONE reset, so without punch tracking the final mode is always
                // NO_HARDWARE.
                viewModel.consoleMode.value = HardwareType.NO_HARDWARE
            }
        }
    }

    private suspend fun emit1(value: Pair<*, *>) {
        // Visibility flags from connection state and selected hardware type
        val state = value.first as ConnectionState
        val type = value.second as HardwareType
        
        val isSupported = type.isSupported
        
        // Only CONNECTED_NO_WIFI counts as connected here; READY does not, so a supported type in
        // READY shows the Wi-Fi setup view.
        val isConnected = (state == ConnectionState.CONNECTED_NO_WIFI)
        
        // Show the primary action for supported types, classic trackers or no hardware
         val shouldShowPrimary = (
            isSupported || 
            type == HardwareType.CLASSIC_TRACKERS || 
            type == HardwareType.NO_HARDWARE
        )
        
        viewModel.primaryActionVisible.value = shouldShowPrimary
        
        viewModel.classicTrackersVisible.value = type == HardwareType.CLASSIC_TRACKERS
        viewModel.noHardwareVisible.value = type == HardwareType.NO_HARDWARE
        // The Wi-Fi setup and connected-no-Wi-Fi flags are mutually exclusive and both false for
        // unsupported types.
        viewModel.wifiSetupVisible.value = isSupported && !isConnected
        viewModel.connectedNoWifiVisible.value = isSupported && isConnected
    }
}
