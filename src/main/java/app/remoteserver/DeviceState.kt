/*
 * Whether a client device is connected to the remote server.
 */
package app.remoteserver

/**
 * Whether a client device is connected to the remote server.
 */
enum class DeviceState {
    CONNECTED, DISCONNECTED
}
