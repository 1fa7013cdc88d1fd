/*
 * Runs one of two coroutine bodies, chosen by which public constructor built the object. Variant 0
 * paces a stats panel through a workout's rounds, writing to shared round and completed flags.
 * Variant 1 merges several flows into arrays of their latest values. Each constructor fills only
 * the fields its own variant reads and leaves the rest null, which the !! dereferences depend on.
 */
package actions.flow

import app.runtime.MutableFlag
import app.workout2.LiveWorkoutStatsStateData
import app.workout2.PanelPresented
import app.workout2.PanelState
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class StatsRefreshCoroutine private constructor(
    private val `$variant`: Int,
    private val `$info`: LiveWorkoutStatsStateData?,
    private val `this$0`: PanelState?,
    private val `$round$delegate`: MutableFlag<Int>?,
    private val `$completed$delegate`: MutableFlag<Boolean>?,
    private val `$transform`: (suspend (FlowCollector<Any?>, Array<Any?>) -> Unit)?,
    private val `$collector`: FlowCollector<Any?>?,
    private val `$flows`: Array<out Flow<Any?>>?,
) : suspend (CoroutineScope) -> Unit {

    constructor(
        info: LiveWorkoutStatsStateData,
        panelState: PanelState,
        round: MutableFlag<Int>,
        completed: MutableFlag<Boolean>,
    ) : this(0, info, panelState, round, completed, null, null, null)

    constructor(
        transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        flows: Array<out Flow<Any?>>,
    ) : this(1, null, null, null, null, transform, collector, flows)

    override suspend fun invoke(scope: CoroutineScope) {
        when (`$variant`) {
            0 -> refreshStats()
            else -> combineLatest(scope)
        }
    }

    // Steps through the rounds one by one, refreshing the stats panel between them.
    private suspend fun refreshStats() {
        // These fields are set by the first constructor, the only one that selects variant 0.
        val panelState = `this$0`!!
        val round = `$round$delegate`!!
        delay(500L)
        // With 3 rounds, STATS_REFRESH is presented 4 times and round rises by 3, taking about
        // 2500 ms in total (500 + 3×500 + 500).
        val rounds = `$info`!!.leftPlayer.stats.rounds.size
        for (index in 0 until rounds) {
            panelState.present(PanelPresented.STATS_REFRESH)
            delay(500L)
            round.value = round.value + 1
        }
        panelState.present(PanelPresented.STATS_REFRESH)
        delay(500L)
        // This flag is set only after the last refresh and its delay; cancellation during any
        // delay leaves it unchanged.
        `$completed$delegate`!!.value = true
    }

    // Collects all flows concurrently and passes the latest value of each to the transform
    // once every flow has emitted at least once.
    private suspend fun combineLatest(scope: CoroutineScope) {
        val flows = `$flows`!!
        var remaining = flows.size
        // With no flows, the transform is never called.
        if (remaining == 0) return
        val latest = arrayOfNulls<Any?>(remaining)
        latest.fill(UNSET, 0, remaining)
        // Because capacity equals the flow count, each collector can hand off a value without
        // suspending while the buffer has room.
        val resultChannel = Channel<IndexedValue<Any?>>(remaining)
        val nonClosed = AtomicInteger(remaining)
        for (index in 0 until remaining) {
            scope.launch {
                try {
                    flows[index].collect { value -> resultChannel.send(IndexedValue(index, value)) }
                } finally {
                    // The last collector to finish closes the channel, so receiveCatching yields
                    // null and the loop below ends.
                    if (nonClosed.decrementAndGet() == 0) resultChannel.close()
                }
            }
        }
        // Per-slot epoch of the last received value, so a batch takes at most one value per flow.
        val lastReceivedEpoch = ByteArray(remaining)
        var epoch: Byte = 0
        while (true) {
            // Each outer pass gets a new epoch; the Byte wraps around, and marks are only compared
            // for equality.
            epoch++
            var element = resultChannel.receiveCatching().getOrNull() ?: break
            while (true) {
                val index = element.index
                val previous = latest[index]
                latest[index] = element.value
                // A slot counts down only on its first value, so repeat emissions from one flow
                // are not counted twice.
                if (previous === UNSET) remaining--
                if (lastReceivedEpoch[index] == epoch) break
                lastReceivedEpoch[index] = epoch
                // This call drains already-buffered values without suspending, folding a burst
                // into a single transform call.
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            if (remaining == 0) {
                // The same array object is passed on every call, and later passes overwrite its
                // slots.
                `$transform`!!(`$collector`!!, latest)
            }
        }
    }

    /**
     * UNSET is compared by identity, so no emitted value, not even null, can be mistaken for it.
     */
    private companion object {
        // Marks a slot for which no flow has emitted yet.
        val UNSET = Any()
    }
}
