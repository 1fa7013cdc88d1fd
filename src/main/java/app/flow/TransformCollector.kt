/*
 * Forwards each emitted value to the downstream collector after reshaping it by mode. Only mode 1
 * is handled; any other mode throws on the first emission rather than at construction.
 */
package app.flow

import app.console6.ConsoleOtaState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each value of a flow on to [downstream], reshaped by [mode] (app/console/RetryingFlow.kt).
 * Mode 1 (the console update sheet's progress, [argument] its view model): the update's percent,
 * null while no update state is known. The other modes that RetryingFlow names have no caller.
 */
class TransformCollector(val mode: Int, val downstream: FlowCollector<*>, val argument: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (mode) {
            // A null value passes on as null, while a non-null value that is not an update state
            // fails the cast and throws.
            1 -> (downstream as FlowCollector<Any?>).emit((value as ConsoleOtaState?)?.percent)
            else -> throw UnsupportedOperationException("TransformCollector mode $mode")
        }
    }
}
