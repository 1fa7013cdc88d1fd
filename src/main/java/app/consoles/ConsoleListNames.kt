/*
 * Renames console service flows and connection manager transports for the consoles list, and wraps
 * a transport in a scanner that can stop its search. The extensions read through to the underlying
 * members on every access. As a result, the enabled flag and the flows always match the transport
 * or service they come from.
 */
package app.consoles

import app.console3.ConsoleService
import app.console6.ConsoleInfo
import app.nsd.RemoteClientNetworkManager
import app.remote3.RemoteClient
import app.remote3.RemoteCommandHandler
import app.remote3.RemoteConnectionManager
import kotlinx.coroutines.flow.StateFlow
import remote.client.RemoteClientBleManager

/** The view model's collector of the service's flows is EmitAction (kind 0 the console, 1 its internet). */
typealias ConsoleFlowCollector = EmitAction

/** The connected console's system info (the service keeps it as errorState); null until it has sent it. */
val ConsoleService.connectionState: StateFlow<ConsoleInfo?> get() = errorState

/** Whether the connected console reaches the internet (the service keeps it as deviceState); null while unknown. */
val ConsoleService.powerState: StateFlow<Boolean?> get() = deviceState

/** Starts the client's transports: each looks for consoles and connects to the chosen one. */
fun RemoteClient.start() = connect()

/** The connection manager's BLE transport, whose scan discovers consoles. */
internal val RemoteConnectionManager.discovery: RemoteCommandHandler get() = bleChannel

/** The connection manager's LAN transport (NSD discovery and the WebSocket link). */
internal val RemoteConnectionManager.networkManager: RemoteCommandHandler get() = networkChannel

/** Whether the consoles list has a transport looking for consoles (the handler's active flag). */
var RemoteCommandHandler.enabled: Boolean
    get() = active
    set(value) {
        // Writing enabled sets the handler's active flag directly, with no other effect here.
        active = value
    }

/** A transport's search for consoles. */
val RemoteCommandHandler.scanner: ConsoleScanner get() = ConsoleScanner(this)

/**
 * A new scanner is built on every read of scanner. It holds nothing but its transport, so any
 * instance stops the same search.
 */
class ConsoleScanner internal constructor(private val transport: RemoteCommandHandler) {
    /** Ends the search; an open link to a console stays. */
    fun stop() {
        // Only BLE and LAN transports are stopped; any other handler type falls through the when
        // untouched.
        when (transport) {
            is RemoteClientBleManager -> transport.discovery.stopScan()
            is RemoteClientNetworkManager -> transport.stopScan()
        }
    }
}
