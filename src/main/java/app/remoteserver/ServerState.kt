/*
 * Whether one transport of the remote server has been started.
 */
package app.remoteserver

/**
 * The state of one of the remote server's transports.
 */
enum class ServerState {
    STOPPED, STARTED
}
