/*
 * Holds the state behind the console screens and keeps device discovery on for as long as it
 * lives. Construction reads the entry source from saved state, loads the stored default serial,
 * enables discovery and the network manager, starts the remote client, and launches collectors on
 * the console service's connection and power flows in viewModelScope. The screen reads the flows
 * below and writes selectedConsole on taps. onCleared turns discovery and networking back off.
 */
package app.consoles

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.navigation2.DrillInfoCompanion
import navigation2.NavigationHelper
import app.network.bandwidth.ConsoleService
import app.remote3.RemoteClient
import app.remote3.RemoteClientConnectionManager
import workout.prefs.WorkoutTypePrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ConsoleViewModel @Inject constructor(
    val navigationManager: NavigationManager,
    val navigationHelper: NavigationHelper,
    val remoteClientConnectionManager: RemoteClientConnectionManager,
    val consoleService: ConsoleService,
    val remoteClient: RemoteClient,
    companionStorage: WorkoutTypePrefs,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * For example, a source matching a non-settings entry gives false, so the screen shows the
     * multiple-consoles header and no searching indicator.
     */
    val isConsoleSettings: Boolean = savedStateHandle.get<String>("source").let { source ->
        // Unknown or missing sources fall back to the console settings entry point
        val consoleSource = DrillInfoCompanion.values().firstOrNull { it.key == source }
            ?: DrillInfoCompanion.CONSOLE_SETTINGS
        consoleSource == DrillInfoCompanion.CONSOLE_SETTINGS
    }

    val consoleList = remoteClientConnectionManager.discoveredDevices

    /**
     * Read once at construction; it is null when no default is stored, in which case no row shows
     * the check.
     */
    val defaultConsoleSerial = MutableStateFlow(
        companionStorage.preferences.getString("KEY_DEFAULT_CONSOLE_SERIAL_NUMBER", null)
    )

    val selectedConsole = MutableStateFlow<String?>(null)

    val internetSetupRequired = MutableStateFlow(false)

    init {
        remoteClientConnectionManager.discovery.enabled = true
        remoteClientConnectionManager.networkManager.enabled = true
        remoteClient.start()
        viewModelScope.launch {
            // Each collector gets this view model and a different index for its flow; both run
            // until viewModelScope is cancelled when the view model is cleared.
            consoleService.connectionState.collect(ConsoleFlowCollector(this@ConsoleViewModel, 0))
        }
        viewModelScope.launch {
            consoleService.powerState.collect(ConsoleFlowCollector(this@ConsoleViewModel, 1))
        }
    }

    override fun onCleared() {
        remoteClientConnectionManager.discovery.enabled = false
        val networkManager = remoteClientConnectionManager.networkManager
        networkManager.enabled = false
        // Scanning is only stopped while a console is connected
        if (consoleService.isConnected.value) {
            remoteClientConnectionManager.discovery.scanner.stop()
            networkManager.scanner.stop()
        }
    }
}
