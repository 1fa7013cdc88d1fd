/*
 * Handles the platform's network service discovery callbacks and records progress in the shared
 * NsdDiscoveryState. A found service is resolved only if it has the expected service type, is not
 * this device, and its name contains the required marker. Each resolve gets a new
 * NsdResolveListener, and the isResolving flag lets only one resolve run at a time. A failure to
 * start or stop discovery asks the state to restart discovery.
 */
package app.nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import b30.NsdDiscoveryState

internal class NsdDiscoveryListener(private val state: NsdDiscoveryState) :
    NsdManager.DiscoveryListener {

    override fun onDiscoveryStarted(regType: String) {
        state.isDiscovering = true
    }

    override fun onServiceFound(service: NsdServiceInfo) {

        val localServiceName = state.localServiceName
        val logger = state.logger

        logger.logMessage("Service discovery success $service")

        // Only services of this type whose name differs from ours and contains "CyneNixRemote"
        // are resolved. The type includes the trailing dot that NsdManager reports.
        if (service.serviceType != "_cynenix._tcp.") {
            logger.logMessage("Unknown Service Type: " + service.serviceType)
        } else if (service.serviceName == localServiceName) {
            logger.logMessage("Same machine: $localServiceName")
        } else if (service.serviceName.contains("CyneNixRemote")) {
            logger.logMessage("Not Same machine: ${service.host}, ${service.serviceName}")
            // A service found while a resolve is pending is skipped, not queued. The flag is
            // cleared again by onServiceLost or by the resolve listener's callbacks.
            if (!state.isResolving) {
                state.isResolving = true
                state.nsdManager.resolveService(service, NsdResolveListener(state))
            }
        }
    }

    override fun onServiceLost(service: NsdServiceInfo) {
        state.isResolving = false
        state.logger.logMessage("service lost: $service")
    }

    override fun onDiscoveryStopped(serviceType: String) {
        state.logger.run {
            logMessage("Discovery stopped: $serviceType")
            state.isDiscovering = false
        }
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        state.logger.logMessage("Discovery failed: Error code: $errorCode")
        state.restartDiscovery()
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        state.logger.logMessage("Discovery failed: Error code: $errorCode")
        state.restartDiscovery()
    }
}
