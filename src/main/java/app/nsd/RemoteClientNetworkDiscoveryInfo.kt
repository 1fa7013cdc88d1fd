/*
 * Holds a remote's resolved address, port, local id and serial number. It derives from host and
 * port the host:port text used as a connection name and the ws URI the connection opens, and its
 * equality and hashing cover all four constructor values.
 */
package app.nsd

import java.net.URI

/**
 * Information about remote client needed to establish connection
 */
internal class RemoteClientNetworkDiscoveryInfo(
    val host: String,
    val port: Int,
    val localId: Int, val serialNumber: String
) {
    val hostPort = "$host:$port"
    val uri = URI("ws://$hostPort")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RemoteClientNetworkDiscoveryInfo) return false

        if (host != other.host) return false
        if (port != other.port) return false
        if (localId != other.localId) return false
        if (serialNumber != other.serialNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the multiplier 31 in the same order equals compares them, so
        // equal objects hash alike.
        var result = host.hashCode()
        result = 31 * result + port
        result = 31 * result + localId
        result = 31 * result + serialNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteClientNetworkDiscoveryInfo(host=$host, port=$port, localId=$localId, serialNumber=$serialNumber)"
    }
}
