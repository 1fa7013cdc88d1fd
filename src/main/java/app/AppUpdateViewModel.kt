/*
 * Holds the app-update screen's message flow, which starts from a string resource. At construction
 * it launches an OnboardingCoroutine block in viewModelScope, passing the remote client and this
 * view model, so the block is cancelled when the view model is cleared.
 */
package app

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.NavigationManager
import app.AppUpdateStateCollector as OnboardingCoroutine
import app.remote3.RemoteClient
import com.cynenix.android.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AppUpdateViewModel(
    val application: Application,
    remoteClient: RemoteClient,
    val navigationManager: NavigationManager,
) : ViewModel(), AppUpdateModel {

    val updatingMessage = MutableStateFlow(value = application.getString(R.string.label_console_app_updating))

    init {
        viewModelScope.launch(block = OnboardingCoroutine(remoteClient = remoteClient, viewModel = this))
    }

}
