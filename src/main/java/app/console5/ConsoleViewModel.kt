/*
 * Seeds the console screen's state from the ConsoleInfo held in the console service's errorState,
 * read once at construction, using "-" or false when no info is present. ConsoleActionHandler
 * reads these flows and dependencies, flips a flag, and RemoteCommandCoroutine sends the new value
 * to the console. Incoming SystemInfoRemoteResponse messages keep powerState in step with the
 * console. bondedState starts false and is then set from the Bluetooth device's bond and
 * connection state.
 */
package app.console5

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.console6.ConsoleInfo
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.flags.FeatureFlag
import app.flags.FeatureFlags
import app.network.ConsoleServiceImpl
import app.network.bandwidth.ConsoleService
import app.remote3.RemoteClient
import app.remote3.DeviceMessage
import com.cynenix.remote.common.message.system.SystemInfoRemoteResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@SuppressLint("MissingPermission")
class ConsoleViewModel : ViewModel {


    /**
     * Dependencies are public because ConsoleActionHandler and RemoteCommandCoroutine reach them
     * through this view model.
     */
    val navigationManager: NavigationManager

    val remoteClient: RemoteClient

    val consoleService: ConsoleService

    val bluetoothAdapter: BluetoothAdapter?

    val consoleState: MutableStateFlow<String>

    val deviceNameState: MutableStateFlow<String>

    /**
     * Tracks the debug overlay: ConsoleActionHandler id 0 flips it and sends
     * DebugOverlayRemoteRequest, and system info from the console overwrites it.
     */
    val powerState: MutableStateFlow<Boolean>

    /**
     * Tracks isLedEnabled; handler id 1 flips it and sends LedEnableRemoteRequest.
     */
    val sensorState: MutableStateFlow<Boolean>

    /**
     * Handler id 2 flips it and sends OverscanEnableRemoteRequest.
     */
    val overscanState: MutableStateFlow<Boolean>

    val overlayEnabled: Boolean
    /**
     * Handler id 3 flips this only after a bond or unbond succeeds.
     */
    val bondedState: MutableStateFlow<Boolean>

    val ledEnabled: Boolean
    /**
     * Holds consoleWiFiMacAddress, or "-" without console info.
     */
    val firmwareVersion: String
    /**
     * True when the ProWorkouts flag is on; otherwise it follows the dev tools setting.
     */
    val proWorkoutsEnabled: Boolean

    constructor (navigationManager: NavigationManager, remoteClient: RemoteClient, consoleService: ConsoleService, appSettingStorage: DevToolsPrefs, bluetoothAdapter: BluetoothAdapter?, featureManager: FeatureFlags) {
        this.navigationManager = navigationManager;
        this.remoteClient = remoteClient;
        this.consoleService = consoleService;
        this.bluetoothAdapter = bluetoothAdapter;
        val consoleInfoState = (consoleService as ConsoleServiceImpl).errorState;
        this.consoleState = MutableStateFlow((consoleInfoState.value as ConsoleInfo?)?.appVersion ?: "-");
        this.deviceNameState = MutableStateFlow((consoleInfoState.value as ConsoleInfo?)?.systemVersion ?: "-");
        // "== true" turns a null info or field into false.
        this.powerState = MutableStateFlow((consoleInfoState.value as ConsoleInfo?)?.isDebugOverlayVisible == true);
        this.sensorState = MutableStateFlow((consoleInfoState.value as ConsoleInfo?)?.isLedEnabled == true);
        this.overscanState = MutableStateFlow((consoleInfoState.value as ConsoleInfo?)?.isOverscan == true);
        this.overlayEnabled = appSettingStorage.isDevToolsEnabled() as Boolean;
        this.bondedState = MutableStateFlow(false);
        this.ledEnabled = appSettingStorage.isDevToolsEnabled() as Boolean;
        val info = consoleInfoState.value as ConsoleInfo?;
        this.firmwareVersion = (if (info != null) info.consoleWiFiMacAddress else "-");
        this.proWorkoutsEnabled = if (featureManager.getBooleanFeature(FeatureFlag.ProWorkouts)) true else
            appSettingStorage.isDevToolsEnabled() as Boolean;

        // The collector lives as long as viewModelScope and stops when the view model is cleared.
        viewModelScope.launch {
            remoteClient.incomingMessages.collect { event ->
                // The console's system info gives the debug overlay's state (powerState); other messages leave it as it is.
                ((event as? DeviceMessage)?.message as? SystemInfoRemoteResponse)?.let { powerState.value = it.isDebugOverlayVisible == true }
            }
        }
        // A missing adapter or an address that getRemoteDevice rejects throws here; the empty
        // catch leaves bondedState false.
        try {
            val consoleInfo = (consoleService as ConsoleServiceImpl).errorState.value as ConsoleInfo?;
            val device = bluetoothAdapter?.getRemoteDevice(consoleInfo?.consoleBTMacAddress)!!;
            var isConnected = false;

            try {
                // isConnected is a hidden API, called through reflection
                val connectedStatus = device.javaClass.getMethod("isConnected").invoke(device) as Boolean
                // Both conditions must hold: a bonded but disconnected console still gives false.
                isConnected = device.bondState == android.bluetooth.BluetoothDevice.BOND_BONDED && connectedStatus
            } catch (e: Exception) {
                // If the reflective call fails, isConnected stays false.
                e.printStackTrace()
            }
            this@ConsoleViewModel.bondedState.value = isConnected
        } catch (e: Exception) {
        }
    }
}
