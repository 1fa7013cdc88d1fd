/*
 * One scan hit for a remote, filed by the manager under its serial number.
 */
package remote.client

internal data class RemoteClientBleDiscoveryInfo(
    val address: String,
    val localId: Int,
    val serialNumber: String,
)
