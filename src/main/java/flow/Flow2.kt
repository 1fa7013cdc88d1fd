package flow

import kotlinx.coroutines.flow.FlowCollector

/** The collector that the first commit's Java collectors implement (their emit(Object, Continuation)). */
interface Flow2 : FlowCollector<Any?>
