/*
 * Connects to a console over BLE and the network manager together, saving its serial as the
 * default so that construction reconnects to it. discoveredDevices feeds deviceStateFlow, and
 * connectionState reports which transports hold a command source.
 */
package app.remote3

import app.nsd.DiscoveredService
import app.nsd.RemoteClientNetworkManager
import app.callbacks2.FlowEmitDispatcher
import kotlinx.coroutines.flow.combine
import remote.RemoteType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import remote.client.RemoteClientBleManager
import workout.prefs.WorkoutTypePrefs

class RemoteConnectionManager internal constructor(
    internal val companionStorage: WorkoutTypePrefs,
    internal val bleChannel: RemoteClientBleManager,
    val networkChannel: RemoteClientNetworkManager,
    coroutineScope: CoroutineScope
) {
    fun selectDefaultDevice(serialNumber: String) {
        // The key must match the one init reads, or the saved default is never reconnected.
        companionStorage.preferences.edit().putString("KEY_DEFAULT_CONSOLE_SERIAL_NUMBER", serialNumber).apply()
        connectToDevice(serialNumber)
    }

    fun connectToDevice(serialNumber: String) {
        // Both transports are asked for the same serial; whichever succeeds shows up in
        // connectionState.
        bleChannel.connectToDevice(serialNumber)
        networkChannel.connectToDevice(serialNumber)
    }

    /**
     * Starts empty and is reset to empty by RemoteClient.shutdown.
     */
    val discoveredDevices = MutableStateFlow<Set<DiscoveredService>>(emptySet())

    /**
     * True once at least one console is known: a set of one service gives true, an empty set
     * false; Eagerly keeps it current without collectors.
     */
    val deviceStateFlow: StateFlow<Boolean> = discoveredDevices
        .map { it.isNotEmpty() }
        .stateIn(
            scope = coroutineScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    init {
        // A missing key yields null and no connection attempt.
        coroutineScope.launch {
            // Reconnect to the console saved as default, if any
            companionStorage.preferences
                .getString("KEY_DEFAULT_CONSOLE_SERIAL_NUMBER", null)
                ?.let { connectToDevice(it) }
        }
        // The consoles both transports have found (BLE scan, NSD) become discoveredDevices (FlowEmitDispatcher kind 10).
        coroutineScope.launch {
            // combine emits only after both flows have produced a value; converting lan to a set
            // drops duplicate serials.
            combine(bleChannel.status, networkChannel.deviceSerials) { ble, lan -> ble to lan.toSet() }
                .collect(FlowEmitDispatcher(10, this@RemoteConnectionManager))
        }
    }

    /** The transports (BLE, LAN) that hold an open channel to a console. */
    val connectionState: StateFlow<Set<RemoteType>> =
        combine(bleChannel.commandSource, networkChannel.commandSource) { ble, lan ->
            setOfNotNull(ble?.let { RemoteType.BLE }, lan?.let { RemoteType.NETWORK })
        }.stateIn(coroutineScope, SharingStarted.Eagerly, emptySet())

    /** A console chosen in the consoles list: it becomes the default and is connected. */
    fun connect(console: DiscoveredService) = selectDefaultDevice(console.serialNumber)

}
