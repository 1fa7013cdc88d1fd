package app.console.setup

import consoleservice.ConsoleServiceImpl
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Combines the console flows and collects them into [ConsoleStateCollector].
 */
class LanveLinCoroutine(
    private val viewModel: LanveLinViewModel,
    private val switchId: Int
) {
    suspend fun run() {
        when (switchId) {
            0 -> run0()
            else -> run1()
        }
    }

    /**
     * The cast requires the injected ConsoleService to be a ConsoleServiceImpl; any other
     * implementation throws here.
     */
    private suspend fun run0() {
        // Console state collector (authenticated + HDMI connected + busy)
        val consoleService = viewModel.consoleService as ConsoleServiceImpl
        // combine emits only after all three flows have produced a value, then again on each
        // change of any one.
        combine(
            consoleService.authenticatedState,
            consoleService.deviceState,
            consoleService.busyState
        ) { authenticated, hdmi, busy -> Triple(authenticated, hdmi == true, busy) }
            // The collector takes an unknown HDMI state (null) as none, so the console's first network status (false) is
            // no change for it: emitted, it put the console's type back over the user's pick of trackers or no hardware.
            .distinctUntilChanged()
            .collect(ConsoleStateCollector(viewModel, 0))
    }

    /**
     * This reads the view model's own flows, so every write made by collector 0 to connectionState
     * or consoleMode recomputes the visibility flags.
     */
    private suspend fun run1() {
        // Unified state collector: connection state + hardware type
        combine(
            viewModel.connectionState,
            viewModel.consoleMode
        ) { state, mode -> Pair(state, mode) }
            .collect(ConsoleStateCollector(viewModel, 1))
    }
}
