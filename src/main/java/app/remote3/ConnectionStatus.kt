/*
 * The four states a console connection can be in.
 */
package app.remote3

/**
 * The state of a connection to the console.
 */
enum class ConnectionStatus {
    UNKNOWN, CONNECTING, CONNECTED, DISCONNECTED
}
