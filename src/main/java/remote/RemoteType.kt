/*
 * Two transports; callers branch on BLE versus NETWORK.
 */
package remote

/**
 * The transport a remote connection runs over.
 */
enum class RemoteType {
    BLE, NETWORK
}
