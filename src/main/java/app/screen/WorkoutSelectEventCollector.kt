/*
 * Collects event bus events and makes the picker's pages load again on each one.
 */
package app.screen

import kotlinx.coroutines.flow.FlowCollector

/**
 * The workout picker's collector of the event bus (kind 1 a session's events, kind 2 a workout's
 * bookmark): either makes the tabs' pages load again, as `StateFlowCollector.java` (out) does before
 * the picker's load.
 */
class WorkoutSelectEventCollector(private val viewModel: WorkoutSelectViewModel, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every event, of any kind, cancels all pages so that they load again.
        viewModel.cancelPages()
    }
}
