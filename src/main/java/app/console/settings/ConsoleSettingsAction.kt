/*
 * Runs one console settings action, chosen by kind, when invoked as a no-argument function. It
 * writes the view model's observable fields and calls its console service or navigation manager.
 * Kind 0 steps through the over-the-air update flow; the other kinds reboot, open help or
 * navigate.
 */
package app.console.settings

import app.ui.HelpTopic
import com.cynenix.android.R
import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest
import util.IntentUtil

class ConsoleSettingsAction(val viewModel: LanveLinViewModel, val kind: Int) : () -> Unit {

    override operator fun invoke() {
        when (kind) {
            0 -> {
                // The current retry label picks the step by comparing it with localized strings.
                // Each branch clears the label, so a repeat invoke matches nothing until the label
                // is set again, and a null label does nothing.
                val value = viewModel.retryLabel.value
                if (value == viewModel.application.getString(R.string.label_update_now)) {
                    viewModel.consoleService.checkOtaUpdate()
                    viewModel.statusText.value = viewModel.application.getString(R.string.label_download_in_progress)
                    viewModel.iconRes.value = R.drawable.ic_console_updating
                    // Only the update-now branch resets progress to 0 and sets otaRequested.
                    viewModel.updateProgress.value = 0
                    viewModel.retryLabel.value = null
                    viewModel.otaRequested = true
                } else if (value == viewModel.application.getString(R.string.label_restart_console)) {
                    viewModel.consoleService.sendMessage(SystemOtaRebootRemoteRequest())
                    viewModel.statusText.value = viewModel.application.getString(R.string.label_restarting)
                    viewModel.iconRes.value = R.drawable.ic_console_connecting
                    viewModel.retryLabel.value = null
                } else if (value == viewModel.application.getString(R.string.label_retry_update)) {
                    viewModel.consoleService.checkOtaUpdate()
                    viewModel.statusText.value = viewModel.application.getString(R.string.label_update_in_progress)
                    viewModel.iconRes.value = R.drawable.ic_console_updating
                    viewModel.retryLabel.value = null
                }
            }
            1 -> viewModel.navigationManager.navigate("/consoleDevTools")
            2 -> {
                // After sending the reboot request, the console is marked as not found before the
                // status is recomputed.
                viewModel.consoleService.sendMessage(SystemOtaRebootRemoteRequest())
                viewModel.isConsoleFound.value = false
                viewModel.updateConsoleStatus()
            }
            3 -> {
                val url = viewModel.gen2Util.getUrl(HelpTopic.CONSOLE_SETTINGS)
                IntentUtil.openUrl(viewModel.application, url)
            }
            4 -> {
                viewModel.navigationManager.navigateBack(null)
                // Steps back first, then opens the setup instructions with 0 as the path segment.
                viewModel.navigationManager.navigate("/consoleSetupInstructions/0")
            }
            5 -> {
                viewModel.navigationManager.navigate("/multipleConsolesBottomSheet?source=" + "console_settings")
            }
            6 -> {
                viewModel.navigationManager.navigate("/selectNetwork")
            }
            7 -> {
                viewModel.navigationManager.navigateBack(null)
            }
            else -> {
                // Any kind above 7 lands here and opens the demo screen.
                viewModel.navigationManager.navigate("/consoleDemo")
            }
        }
    }
}
