package app.remoteserver

/**
 * Holds the current state of the BLE server and of the network server.
 */
data class RemoteServerStatus(val ble: ServerState, val network: ServerState)
