package app.console5

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import androidx.lifecycle.viewModelScope
import app.console6.ConsoleInfo
import app.network.ConsoleServiceImpl
import com.cynenix.remote.common.message.request.ResetSettingsRemoteRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click action for the console screen, picking its behaviour by id.
 */
class ConsoleActionHandler (
    val viewModel: ConsoleViewModel,
    val id: Int
) : Function0<Unit> {
    override fun invoke() {
        // Ids 0 to 2 update the UI state first, then send the matching remote command off the main
        // thread.
        when (this.id) {
            0 -> {
                val _state = viewModel.powerState;
                val newValue = _state.value.not()

                _state.value = newValue;

                // Sends the new value to the console in the background
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // powerState is sent as command 1 (debug overlay), matching how it is seeded
                    // from isDebugOverlayVisible.
                    RemoteCommandCoroutine(viewModel, newValue, 1).invoke()
                }
            }
            1 -> {
                val _state = viewModel.sensorState;
                val newValue = _state.value.not()
                _state.value = newValue;

                // Sends the new value to the console in the background
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // sensorState is sent as command 0 (LED), matching how it is seeded from
                    // isLedEnabled.
                    RemoteCommandCoroutine(viewModel, newValue, 0).invoke()
                }
            }
            2 -> {
                val _state = viewModel.overscanState;
                val newValue = _state.value.not()
                _state.value = newValue;

                // Sends the new value to the console in the background
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    RemoteCommandCoroutine(viewModel, newValue, 2).invoke()
                }
            }
            3 -> {
                val _state = viewModel.bondedState

                try {
                    val bluetoothAdapter: BluetoothAdapter? = viewModel.bluetoothAdapter

                    val macAddress = ((viewModel.consoleService as ConsoleServiceImpl).errorState.value as ConsoleInfo?)?.consoleBTMacAddress
                    // A null adapter or missing console info throws here and the outer catch ends
                    // the action quietly.
                    val device = bluetoothAdapter?.getRemoteDevice(macAddress)!!

                    // Not bonded yet: create the bond; otherwise remove it
                    var success = false

                    if (_state.value.not()) {

                        // createBond returning true only means bonding started: the flag is flipped
                        // only if the device is bonded by then, so a pairing still pending, turned
                        // down or failed leaves it false.
                        success = device.createBond() && device.bondState == BluetoothDevice.BOND_BONDED

                    } else {

                        // removeBond is a hidden API, called through reflection
                        try {
                            // Any exception thrown by the reflective call leaves success false, so
                            // the bonded flag is left unchanged.
                            device.javaClass.getMethod("removeBond").invoke(device) as Any

                            success = true
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // Flips the bonded state once the operation went through
                    if (success) {
                        val newStatus = _state.value.not()

                        _state.value = newStatus

                    }
                } catch (e: Exception) {
                }
            }
            4 -> {
                val _state = viewModel.navigationManager;
                _state.navigate("/proLaunch")
            }
            // Clears local console state before sending the reset, then leaves through the
            // navigation manager.
            5 -> {
                val consoleService = viewModel.consoleService as ConsoleServiceImpl
                consoleService.deviceState.value = false;
                consoleService.loadingState.value = false;
                consoleService.enabledState.value = false;
                consoleService.selectedState.value = null;
                consoleService.sendMessage(ResetSettingsRemoteRequest());
                viewModel.navigationManager.runOnMain(null);
            }
            else -> {
                // Any id not listed above only runs the same exit step as id 5.
                viewModel.navigationManager.runOnMain(null);
            }


        }

    }

}
