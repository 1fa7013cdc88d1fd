/*
 * Implements Flow by dispatching on caseIndex: most indices forward the source flow's values into
 * a TransformCollector built with a fixed number and the stored argument, index 2 re-collects on
 * failure and index 3 combines two flows.
 */
package app.console

import app.flow.TransformCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.retryWhen

/**
 * Flow whose collection behaviour is chosen by [caseIndex].
 */
class RetryingFlow<T>(val source: Any, val argument: Any?, val caseIndex: Int) : Flow<T> {

    /**
     * Builds the combine case, storing the array as source and the transform as argument.
     */
    constructor(flows: Array<Flow<*>>, transform: suspend (Any?, Any?) -> Any?) : this(flows, transform, 3)

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (caseIndex) {
            0 -> (source as Flow<*>).collect(TransformCollector(1, collector, argument))
            1 -> (source as Flow<*>).collect(TransformCollector(3, collector, argument))
            // Re-collects the upstream as long as the predicate accepts the failure and attempt number
            2 -> (source as Flow<T>)
                .retryWhen(argument as suspend FlowCollector<T>.(Throwable, Long) -> Boolean)
                .collect(collector)
            3 -> {
                val flows = source as Array<Flow<Any?>>
                // Only the first two flows are combined, so the array needs at least two; each new
                // value from either emits the transform of both latest values.
                flows[0].combine(flows[1], argument as suspend (Any?, Any?) -> T).collect(collector)
            }
            4 -> (source as Flow<*>).collect(TransformCollector(16, collector, argument))
            else -> (source as Flow<*>).collect(TransformCollector(17, collector, argument))
        }
    }
}
