/*
 * Thin adapters that map the Wi-Fi connection flow's calls onto console settings navigation,
 * console service state and the remote client's message stream. They hold no state of their own.
 */
package app.wificonnection

import app.console.settings.ConsoleSettingsDestination
import app.console3.ConsoleService
import app.remote3.RemoteClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onStart

// The names WifiConnectionViewModel calls, for what stands under other names.

/** Where Done goes once the console is online: the console's settings, where its network is set up. */
fun ConsoleRoute(): String = ConsoleSettingsDestination.INSTANCE.route

/** Forgets the console's last Wi-Fi and internet state, so that only the console's next network status counts. */
fun ConsoleService.reset() {
    // Readers of the service see false and null here until the service writes a fresh status.
    enabledState.value = false
    deviceState.value = null
}

/** The console's messages as the client hands them on (see [RemoteClient.incomingMessages]). */
val RemoteClient.messageReady: SharedFlow<Any> get() = incomingMessages

/** Collects the flow for as long as it runs, calling [initialCheck] as the collection starts. */
suspend fun <T> Flow<T>.collect(initialCheck: suspend () -> Unit) = onStart { initialCheck() }.collect {}
