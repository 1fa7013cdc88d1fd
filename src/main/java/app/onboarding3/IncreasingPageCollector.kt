package app.onboarding3

import kotlin.jvm.internal.Ref

/**
 * Mode 0 passes on only those values whose index is bigger than the current counter.
 * Mode 1 numbers each value with the counter and passes it on as an [IndexedValue].
 */
class IncreasingPageCollector private constructor(
    val mode: Int,
    val counter: Ref.IntRef,
    val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    /**
     * Counter first selects mode 0, which filters by index; the argument order is the only thing
     * telling the two modes apart.
     */
    constructor(counter: Ref.IntRef, downstream: kotlinx.coroutines.flow.FlowCollector<Any?>) : this(0, counter, downstream)

    /**
     * Downstream first selects mode 1, which numbers values starting from the counter's current
     * value.
     */
    constructor(downstream: kotlinx.coroutines.flow.FlowCollector<Any?>, counter: Ref.IntRef) : this(1, counter, downstream)

    suspend fun emitIfNewer(t: IndexedValue<Any?>?) {
        // Only strictly larger indexes pass, so a repeated or older index is dropped; a null value
        // throws.
        if (t!!.index > counter.element) {
            downstream.emit(t.value)

            // The counter moves only after downstream accepts, so a failing emit leaves it
            // unchanged and the same index can pass again.
            counter.element = t!!.index
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> emitIfNewer(value as IndexedValue<Any?>?)
            else -> {
                // Post-increment tags this value with the old counter, e.g. 0 then 1 then 2.
                val index = counter.element++
                if (index < 0) throw ArithmeticException("Index overflow has happened")
                downstream.emit(IndexedValue(index, value))
            }
        }
    }
}
