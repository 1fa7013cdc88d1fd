/*
 * Collects one of the view model's three event flows, chosen by kind, into the sink through a
 * DrillEventCollector tagged 1, 2 or 3. The call suspends until the flow completes or the calling
 * coroutine is cancelled.
 */
package app.drill

import app.drillflow.DrillEventCollector
import app.drillui.DrillEventSink
import kotlinx.coroutines.CoroutineScope

internal class StateCollectJob(
    private val screen: DrillViewModel,
    private val sink: DrillEventSink,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> screen.primaryEvents.collect(DrillEventCollector(sink, 1))
            1 -> screen.secondaryEvents.collect(DrillEventCollector(sink, 2))
            else -> screen.tertiaryEvents.collect(DrillEventCollector(sink, 3))
        }
    }
}
