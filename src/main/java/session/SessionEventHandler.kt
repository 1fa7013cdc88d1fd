/*
 * Tracks the set of currently available networks in a StateFlow. notifyNetwork adds or removes a
 * network through update, which retries on contention, so concurrent callback reports are not
 * lost.
 */
package session

import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Written new (the first commit names it only in app.network.callbacks.NetworkStateCallback): the networks the
 * session sees, kept up to date by the callback's gain and loss reports; empty while offline.
 */
class SessionEventHandler {
    val networks = MutableStateFlow<Set<Network>>(emptySet())

    companion object {
        @JvmStatic
        fun notifyNetwork(owner: SessionEventHandler, network: Network, available: Boolean) {
            // Set semantics keep repeats harmless: a second gain keeps one entry, and losing an
            // absent network changes nothing.
            owner.networks.update { if (available) it + network else it - network }
        }
    }
}
