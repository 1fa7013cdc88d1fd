/*
 * The two transports the remote server can use.
 */
package app.connectivity

/**
 * The transports the app's remote server listens on.
 */
enum class ServerType {
    BLE, NETWORK
}
