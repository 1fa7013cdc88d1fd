/*
 * Reacts to values from a console flow, chosen by kind, by updating the view model's displayed
 * fields and recomputing its status, address or demo mode.
 */
package app.console.settings

import app.console6.ConsoleInfo
import com.cynenix.android.R
import kotlinx.coroutines.flow.FlowCollector

class ConsoleSettingsCollector(val viewModel: LanveLinViewModel, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null info shows "-" for both the version and the device name. Otherwise the
                // version is formatted into a localized label.
                val info = value as ConsoleInfo?
                viewModel.versionText.value = info?.appVersion?.let { 
                    viewModel.application.getString(R.string.label_software_version, it) 
                } ?: "-"
                viewModel.deviceName.value = info?.serialNumber ?: "-"
                viewModel.updateConsoleAddress()
                viewModel.updateConsoleStatus()
            }
            1 -> {
                viewModel.updateConsoleAddress()
            }
            2 -> {
                val b = value as Boolean
                // True also sets isGen2 and the update-available flag; false leaves both as they
                // were. A null value fails the Boolean cast.
                if (b) {
                    viewModel.isGen2.value = true
                    viewModel.isUpdateAvailableFlow.value = true
                }
                viewModel.isConsoleFound.value = b
                viewModel.updateConsoleStatus()
            }
            3 -> {
                viewModel.updateConsoleStatus()
                LanveLinViewModel.updateDemoMode(viewModel)
            }
            4 -> {
                LanveLinViewModel.updateDemoMode(viewModel)
            }
            5 -> {
                viewModel.updateConsoleStatus()
            }
            6 -> {
                viewModel.updateConsoleStatus()
                viewModel.updateConsoleAddress()
            }
            else -> {
                // Kind 7 and any higher kind refresh both status and address, as kind 6 does.
                viewModel.updateConsoleStatus()
                viewModel.updateConsoleAddress()
            }
        }
    }
}
