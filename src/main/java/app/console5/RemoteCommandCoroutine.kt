/*
 * Sends one settings request to the console through the view model's remoteClient, carrying the
 * value ConsoleActionHandler has already written to the matching state flow.
 */
package app.console5

import com.cynenix.remote.common.message.advanced.DebugOverlayRemoteRequest
import com.cynenix.remote.common.message.advanced.LedEnableRemoteRequest
import com.cynenix.remote.common.message.advanced.OverscanEnableRemoteRequest

class RemoteCommandCoroutine (val viewModel: ConsoleViewModel, val new: Boolean, val id: Int) {
    suspend fun invoke() {

        // ConsoleActionHandler passes 0 for the LED flag, 1 for the debug overlay and 2 for
        // overscan; any id besides 0 and 1 sends an overscan request.
        when (id) {
            0 -> {
                var  client = viewModel.remoteClient;
                // Calls the suspend function client.sendMessage(...)
                client.sendMessage(LedEnableRemoteRequest(new));
            }
            1 -> {
                var client = viewModel.remoteClient;
                // Calls the suspend function client.sendMessage(...)
                client.sendMessage(DebugOverlayRemoteRequest(new));

            }
            else -> {

                var client = viewModel.remoteClient;

                client.sendMessage(OverscanEnableRemoteRequest(new));
            }
        }


    }
}
