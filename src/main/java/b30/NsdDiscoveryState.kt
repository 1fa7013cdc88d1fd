/*
 * Runs NsdManager discovery behind two public flags. isDiscovering decides whether a start or stop
 * request is sent at all. This class never sets it to true and never touches isResolving, so both
 * are left to outside code such as the listener built with this instance.
 */
package b30

import android.content.Context
import android.net.nsd.NsdManager
import app.logging.BreadcrumbLogger
import app.nsd.NsdDiscoveryListener
import app.nsd.RemoteClientNetworkDiscoveryInfo

/**
 * LAN discovery of consoles: browses for the "_cynenix._tcp." service with NsdManager, resolves one
 * found service at a time and hands each resolved console to onResolved.
 */
internal class NsdDiscoveryState(
    context: Context,
    val onResolved: (RemoteClientNetworkDiscoveryInfo) -> Unit,
    val localServiceName: String? = null
) {
    val nsdManager: NsdManager = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    val logger = BreadcrumbLogger("NsdDiscovery")
    var isResolving = false
    var isDiscovering = false
    /**
     * One listener object serves both discoverServices and stopServiceDiscovery. NsdManager
     * matches a stop to its start by that listener, so it must stay the same instance.
     */
    private val listener = NsdDiscoveryListener(this)

    /** A failed resolve starts discovery again, so the service is found and resolved anew. */
    val retryAction: () -> Unit = { restartDiscovery() }

    fun discoverDevices() {
        if (!isDiscovering) {
            nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, listener)
        }
    }

    fun stopDiscovery() {
        if (isDiscovering) {
            nsdManager.stopServiceDiscovery(listener)
        }
    }

    fun restartDiscovery() {
        stopDiscovery()
        // The flag is cleared right after the stop request, so discoverDevices below sends a new
        // discovery instead of skipping it.
        isDiscovering = false
        discoverDevices()
    }

    companion object {
        const val SERVICE_TYPE = "_cynenix._tcp."
    }
}
