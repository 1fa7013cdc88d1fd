package app.util4

import kotlinx.coroutines.CancellationException

/**
 * Thrown by a collector to stop a flow once it has what it needs; owner is that collector, so the
 * code that started the collection can tell its own abort from another cancellation.
 */
class FlowAbort(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
