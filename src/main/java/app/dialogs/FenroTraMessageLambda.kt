/*
 * Starts the four partner-workout message collectors on one RemoteClient, each in its own
 * coroutine in the view model's scope.
 */
package app.dialogs

import androidx.lifecycle.viewModelScope
import app.remote3.RemoteClient
import kotlinx.coroutines.launch

/** Launches the partner-workout message collectors on [remoteClient]. */
internal fun LiveWorkoutViewModel.launchFenroTraMessageCollectors(remoteClient: RemoteClient) {
    // Each collector filters the shared incomingMessages stream independently.
    viewModelScope.launch { collectFenroTraMessages(remoteClient) }
    viewModelScope.launch { collectPartnerInviteDecline(remoteClient) }
    viewModelScope.launch { collectPartnerInviteRevoke(remoteClient) }
    viewModelScope.launch { collectFenroTraStarted(remoteClient) }
}
