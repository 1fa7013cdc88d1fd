/*
 * Filters a flow: only values that pass the strategy check reach the delegate, and the rest are
 * dropped.
 */
package collectors

import app.events.WorkoutBookmarkAppEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on the bus's events of the kind its strategy names, as app/events/filter/EventFilterCollector.kt
 * (out) does by the same numbers; the code builds only strategy 18, a workout's bookmark.
 */
class ForwardingCollector(private val delegate: FlowCollector<Any?>, private val strategy: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any strategy other than 18 forwards nothing, so such a collector drops every event.
        if (strategy == 18 && value is WorkoutBookmarkAppEvent) delegate.emit(value)
    }
}
