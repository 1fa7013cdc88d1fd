/*
 * Holds the BLE and network channels of one console.
 */
package app.remote3

data class RemoteClientDevice(
    var ble: RemoteChannel?,
    var network: RemoteChannel?,
) {
    /**
     * Either connected channel suffices.
     */
    val isConnected: Boolean
        get() = ble?.status == ConnectionStatus.CONNECTED || network?.status == ConnectionStatus.CONNECTED
}
