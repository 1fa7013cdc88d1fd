/*
 * Keeps the Wi-Fi password screen state: the decoded network name, the typed password, and an
 * error message that navigation events set through a kind-1 WifiNameCallback.
 */
package feature.wifisetup

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.net.URLDecoder

class WifiPasswordViewModel(
    val application: Application,
    savedStateHandle: SavedStateHandle,
    val navigationManager: NavigationManager,
) : ViewModel() {

    val wifiName: String

    init {
        // Fails at construction if the wifiName argument is missing; otherwise the value is
        // URL-decoded as UTF-8.
        wifiName = URLDecoder.decode(
            savedStateHandle.get<String>("wifiName")!!,
            Charsets.UTF_8.name()
        )
        viewModelScope.launch {
            navigationManager.collectEvents(WifiNameCallback(this@WifiPasswordViewModel, 1))
        }
    }

    /**
     * Declared after init, so it reads the already-decoded wifiName.
     */
    val initialWifiName: String = wifiName

    var password: String = ""

    val errorMessage = MutableStateFlow<String?>(null)
}
