/*
 * Suspending block that collects navigation state (kind 0) or event-bus events (other kinds) into
 * a DashboardFlowCollector. Each call suspends until that collection ends or its coroutine is
 * cancelled.
 */
package app.screens.settings

import app.collectors.ForwardingCollector
import kotlinx.coroutines.CoroutineScope

class SettingsFlowObserver(
    private val viewModel: DashboardViewModel,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.kind) {
            0 -> {
                viewModel.navigationManager.state.collect(DashboardFlowCollector(viewModel, 0))
            }
            else -> {
                viewModel.eventBus.events.collect(ForwardingCollector(DashboardFlowCollector(viewModel, 1), 19))
            }
        }
    }
}
