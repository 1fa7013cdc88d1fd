package app.console3

import com.cynenix.remote.common.message.advanced.LedSetModeRemoteRequest
import app.remote3.RemoteClient
import lights.LightEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LedModeController(val scope: CoroutineScope, val ledApi: RemoteClient) {
    fun setMode(state: LightEffect) {
        val request = LedSetModeRemoteRequest(state)
        // The send runs on the IO dispatcher inside the caller's scope; setMode returns before the
        // message goes out.
        scope.launch(Dispatchers.IO) {
            ledApi.sendMessage(request)
        }
    }

    /** The same as setMode, under the name that the workout code calls. */
    fun setEffect(state: LightEffect) = setMode(state)
}
