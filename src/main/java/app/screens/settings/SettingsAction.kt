package app.screens.settings

import android.app.Activity
import app.settings2.SettingsDialogHidden
import util.IntentUtil
import io.customer.sdk.CustomerIO
import no.nordicsemi.android.ble.i_2

/**
 * Dispatches on the action code; codes outside 0 to 5 all fall through to the tracker shutdown
 * branch, so a new code must get its own branch.
 */
class SettingsAction(
    private val viewModel: DashboardViewModel,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (this.action) {
            0 -> viewModel.navigationManager.runOnMain(null)
            1 -> {
                viewModel.environmentProvider.notifyTrackersOpened()
                IntentUtil.openUrl(viewModel.application, "https://company.example/trackers/")
            }
            2 -> viewModel.dialogState.value = SettingsDialogHidden
            3 -> viewModel.logoutDialogVisible.value = false
            4 -> viewModel.logoutDialogVisible.value = false
            // Logout hides the dialog first, then ends the session and turns off auto-connect
            // before navigation runs on the activity's UI thread.
            5 -> {
                viewModel.logoutDialogVisible.value = false
                viewModel.sessionManager.logout()
                viewModel.trackerManager.autoConnect.setEnabled(false)
                val navigationManager = viewModel.navigationManager
                val host = navigationManager.host
                // With no attached host there is nothing to navigate, so only the remaining
                // cleanup runs.
                if (host != null) {
                    (host.context as Activity).runOnUiThread(i_2(8, host, navigationManager))
                }
                // Google Fit, analytics and Customer.io identity are cleared after the session
                // ends.
                viewModel.googleFitIntegrationService.disconnect()
                viewModel.analytics.reset()
                CustomerIO.instance().clearIdentify()
            }
            else -> {
                // The scanner is shut down before disconnecting, and the tracker manager is reset
                // last.
                val trackerConnection = viewModel.trackerConnection
                trackerConnection.scanner.shutdown()
                trackerConnection.disconnect()
                viewModel.trackerManager.reset()
            }
        }
    }
}
