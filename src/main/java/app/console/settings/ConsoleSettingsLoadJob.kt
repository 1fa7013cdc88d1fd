/*
 * Collects one console state flow, chosen by kind, into a ConsoleSettingsCollector of the same
 * kind. Each flow's values therefore reach the matching branch of the collector's emit. run
 * suspends for as long as that collection lasts.
 */
package app.console.settings

import app.console3.ConsoleService

class ConsoleSettingsLoadJob(val viewModel: LanveLinViewModel, val kind: Int) {

    suspend fun run() {
        // Throws ClassCastException unless the view model's service is this ConsoleService type,
        // whose state flows are read below.
        val console = viewModel.consoleService as ConsoleService
        
        when (kind) {
            0 -> {
                viewModel.apply {
                    console.errorState.collect(ConsoleSettingsCollector(viewModel, 0))
                }
            }
            1 -> {
                viewModel.apply {
                    console.selectedState.collect(ConsoleSettingsCollector(viewModel, 1))
                }
            }
            2 -> {
                viewModel.apply {
                    console.authenticatedState.collect(ConsoleSettingsCollector(viewModel, 2))
                }
            }
            3 -> {
                viewModel.apply {
                    console.deviceState.collect(ConsoleSettingsCollector(viewModel, 3))
                }
            }
            4 -> {
                viewModel.apply {
                    console.busyState.collect(ConsoleSettingsCollector(viewModel, 4))
                }
            }
            5 -> {
                viewModel.apply {
                    console.otaUpdateState.collect(ConsoleSettingsCollector(viewModel, 5))
                }
            }
            6 -> {
                viewModel.apply {
                    console.enabledState.collect(ConsoleSettingsCollector(viewModel, 6))
                }
            }
            else -> {
                viewModel.apply {
                    // Kinds 7 and above all watch the loading state, handled by the collector's
                    // kind 7 branch.
                    console.loadingState.collect(ConsoleSettingsCollector(viewModel, 7))
                }
            }
        }
    }
}
