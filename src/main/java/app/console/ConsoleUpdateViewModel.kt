/*
 * Drives the console update screen: a saved isError flag picks the title, description, button and
 * icon resources once at construction, updateFlow exposes the service's progress through a
 * RetryingFlow, and init starts two collectors on the service's status and progress flows that
 * report back to this view model.
 */
package app.console

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cynenix.android.R
import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest
import app.console3.ConsoleService
import app.filter.NavigationManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * ViewModel for the console software update (OTA) screen.
 */
class ConsoleUpdateViewModel(
    val navigator: NavigationManager,
    val consoleService: ConsoleService,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ScreenActions {

    /**
     * A missing key counts as an error, so the failure texts show by default.
     */
    val isError: Boolean = savedStateHandle["isError"] ?: true

    override val titleRes = if (isError) R.string.title_console_update_failed else R.string.title_console_update_in_progress
    override val descRes = if (isError) R.string.desc_console_update_failed else R.string.desc_extended_console_update_in_progress
    override val buttonRes = if (isError) R.string.label_restart_console else R.string.button_got_it
    override val iconRes = if (isError) R.drawable.ic_cloud_error else R.drawable.ic_cloud_progress

    override val updateFlow: Flow<Any?> = RetryingFlow(consoleService.progressFlow, this, 0)

    override fun dismiss() {
        navigator.complete(null)
    }

    /**
     * In error mode the button asks the console to reboot before the screen completes; otherwise
     * it only closes the screen.
     */
    override fun onRetry() {
        if (isError){
            consoleService.sendMessage(
                SystemOtaRebootRemoteRequest()
            )
        }
        navigator.complete(null)
    }

    init {
        viewModelScope.launch {
            consoleService.statusFlow.collect(StateCollector(this@ConsoleUpdateViewModel, 0))
        }

        viewModelScope.launch {
            consoleService.progressFlow.collect(StateCollector(this@ConsoleUpdateViewModel, 1))
        }
    }
}
