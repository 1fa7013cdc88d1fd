package app.screen

import collectors.ForwardingCollector
import events.eventFlow
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the event bus flows of [viewModel]; [kind] selects which flow is collected.
 */
class StateCollector(
    public val viewModel: WorkoutSelectViewModel,
    public val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Kind 0 collects the flow built by eventFlow from the bus; any other kind collects the raw
     * events through a ForwardingCollector, so each launch needs a distinct kind.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> eventFlow(viewModel.eventBus).collect(WorkoutSelectEventCollector(viewModel, 1))
            else -> viewModel.eventBus.events.collect(
                ForwardingCollector(WorkoutSelectEventCollector(viewModel, 2), 18)
            )
        }
    }
}
