/*
 * Turns a flow of bare Unit signals into sink events: every emission forwards the same fixed tag,
 * so which screen follows is chosen when the collector is built, not by the values collected.
 */
package app.drillflow

import app.drillui.DrillEventSink
import kotlinx.coroutines.flow.FlowCollector

/** Written new (app/drill/StateCollectJob.kt collects with it, it stood nowhere): each event goes to [sink] under [tag]. */
class DrillEventCollector(private val sink: DrillEventSink, private val tag: Int) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) = sink.onEvent(tag)
}
