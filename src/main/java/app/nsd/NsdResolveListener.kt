/*
 * Receives the outcome of resolving one discovered service and turns a success into a
 * RemoteClientNetworkDiscoveryInfo passed to state.onResolved. Both callbacks clear the shared
 * isResolving flag so the discovery listener can start the next resolve, and a failure also calls
 * state.retryAction.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import b30.NsdDiscoveryState
import remote.BleConstants
import java.net.URLEncoder
import java.util.UUID

internal class NsdResolveListener(val state: NsdDiscoveryState) : NsdManager.ResolveListener {

    /**
     * Each listener gets its own random id, so two listeners are equal only when they are the same
     * instance, and hashCode follows the same id.
     */
    private val requestId = UUID.randomUUID()

    override fun equals(other: Any?): Boolean {

        if (this === other) return true

        if (other !is NsdResolveListener) return false

        val otherListener = other as NsdResolveListener

        return requestId == otherListener.requestId
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }

    override fun onResolveFailed(serviceInfo: NsdServiceInfo?, errorCode: Int) {
        state.logger.logMessage("Resolve failed: $errorCode")
        state.isResolving = false
        state.retryAction()
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo?) {

        state.logger.run {
            state.isResolving = false
            if (serviceInfo != null) {
                logMessage("Resolve Succeeded. $serviceInfo")
                // The address text is URL-encoded as UTF-8, and a missing host address becomes an
                // empty string.
                val hostName =
                    URLEncoder.encode(serviceInfo.host.hostAddress ?: "", Charsets.UTF_8.name()) ?: ""
                // localId reads the "lid" attribute as a big-endian 16-bit value, first byte high:
                // bytes 0x01, 0x02 give 0x0102 = 258. An attribute shorter than two bytes falls
                // back to BleConstants.headerBytes, and a missing "sn" falls back to
                // BleConstants.placeholderBytes, decoded as UTF-8.
                state.onResolved(
                    RemoteClientNetworkDiscoveryInfo(
                        hostName,
                        serviceInfo.port,
                        (serviceInfo.attributes["lid"]?.takeIf { it.size >= 2 }
                            ?: BleConstants.headerBytes).let {
                            (it[1].toInt() and 0xFF) + (it[0].toInt() shl 8 and 0xFF00)
                        },
                        String(
                            serviceInfo.attributes["sn"] ?: BleConstants.placeholderBytes,
                            Charsets.UTF_8,
                        ),
                    ),
                )
            } else {
                """Resolve Failed. serviceInfo: $serviceInfo""".logW()
            }
        }
    }
}

private fun String.logW() = android.util.Log.w("NsdResolveListener", this)
