package app.screens.settings

import app.settings2.SettingsDialogHidden
import util.IntentUtil
import io.customer.sdk.CustomerIO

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
                IntentUtil.openUrl(viewModel.application, "https://company.example/trackers/")
            }
            2 -> viewModel.dialogState.value = SettingsDialogHidden
            3 -> viewModel.logoutDialogVisible.value = false
            4 -> viewModel.logoutDialogVisible.value = false
            // Logout hides the dialog first, then ends the session and turns off auto-connect
            // before the navigation to the welcome screen.
            5 -> {
                viewModel.logoutDialogVisible.value = false
                viewModel.sessionManager.logout()
                viewModel.trackerManager.autoConnect.setEnabled(false)
                val navigationManager = viewModel.navigationManager
                // Every screen is popped, then the welcome screen opens.
                navigationManager.navigate("/welcome", clearTop = true)
                // Google Fit and the Customer.io identity are cleared after the session ends.
                viewModel.googleFitIntegrationService.disconnect()
                CustomerIO.instance().clearIdentify()
            }
            else -> {
                // The trackers are stopped, and the tracker manager is reset last.
                viewModel.trackerManager.stop(false)
                viewModel.trackerManager.reset()
            }
        }
    }
}
