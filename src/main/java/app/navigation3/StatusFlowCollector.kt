package app.navigation3

import app.callbacks2.FlowEmitDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// kind 0 forwards tracker updates; any other kind sets dismissed after a short delay
class StatusFlowCollector(
    private val viewModel: StatusBarViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // Collecting suspends until the tracker flow completes, so this coroutine lives as
            // long as the launching scope.
            0 -> viewModel.statusBarState.trackers.collect(FlowEmitDispatcher(14, viewModel))
            else -> with (viewModel) {
                // Waits 400 ms before the flag is set, so observers see dismissed only after the
                // pause.
                delay(400L)
                dismissed.value = true
            }
        }
    }
}
