/*
 * Runs the startup checks once, from init in viewModelScope: it checks the auth session, then
 * fetches remote config, and sets navigationReady when both are done. authChecked and configLoaded
 * record each step, so a finished step is not repeated within the loop.
 */
package app.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.devtools.DevToolsPrefs
import app.filter.NavigationManager
import app.injection2.AccountSessionManager
import app.remote3.RemoteClient
import app.repository2.Auth0Manager
import app.lazyinit.RemoteCfgRepository
import com.cynenix.android.app.DeepLinkResolver
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class StartupViewModel(
    val authProvider: Auth0Manager,
    val remoteCfgService: RemoteCfgRepository,
    val navigationManager: NavigationManager,
    val essentialsProvider: AccountSessionManager,
    val deepLinkResolver: DeepLinkResolver,
    val remoteClient: RemoteClient,
    val appSettingStorage: DevToolsPrefs
) : ViewModel() {
    val authChecked = MutableStateFlow(false)
    val configLoaded = MutableStateFlow(false)
    val navigationReady = MutableStateFlow(false)
    var splashShown = false
    var navigated = false

    init {
        viewModelScope.launch {
            // Each step sets its flag only after its call returns, so the loop normally ends after
            // one pass; if a call throws, the coroutine stops and navigationReady stays false.
            while (true) {
                if (!this@StartupViewModel.authChecked.value) {
                    this@StartupViewModel.authProvider.checkSession()
                    this@StartupViewModel.authChecked.value = true
                }
                if (!this@StartupViewModel.configLoaded.value) {
                    this@StartupViewModel.remoteCfgService.fetchConfig()
                    this@StartupViewModel.configLoaded.value = true
                }
                if (this@StartupViewModel.authChecked.value && this@StartupViewModel.configLoaded.value) {
                    break
                }
            }
            this@StartupViewModel.navigationReady.value = true
        }
    }
}
