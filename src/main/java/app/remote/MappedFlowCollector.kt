/*
 * Forwards each value from a flow to a target whose type depends on mode. Mode 0 looks up key in a
 * map and passes the result to a callback. Mode 1 wraps the state with key and re-emits it to
 * another collector. Any other mode sends an IndexedValue to a channel.
 */
package app.remote

import app.onboarding3.KeyedSourceState
import app.onboarding3.SourceState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class MappedFlowCollector(
    private val target: Any,
    private val key: Int,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val data = value as Map<Int, String?>
                val callback = target as (Any?) -> Unit
                val mappedValue = data[key]
                // A missing key or a null entry passes null to the callback without calling A0.
                val result = mappedValue?.let { l00.t_2.A0(it) }
                callback(result)
            }

            1 -> {
                val combinedValue = value as SourceState
                val mappedResult = KeyedSourceState(key, combinedValue)
                val channel = target as FlowCollector<Any?>
                channel.emit(mappedResult)
            }

            else -> {
                val record = IndexedValue(key, value)
                val channel = target as Channel<IndexedValue<Any?>>
                channel.send(record)
                // let other coroutines run before the next value
                yield()
            }
        }
    }
}
