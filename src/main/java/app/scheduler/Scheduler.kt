/*
 * Keeps at most one pending timer job on a single worker thread; each schedule call cancels the
 * previous job before launching a new one. scheduleAt fires once, while scheduleAfterSecond
 * repeats every second until cancelled. stop closes the dispatcher, so it comes last.
 */
package app.scheduler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import p00.z1_2
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

class Scheduler() {
    // all timers run on one scheduled worker thread
    private val dispatcher =
        Executors.unconfigurableExecutorService(Executors.newScheduledThreadPool(1, z1_2(AtomicInteger())))
            .asCoroutineDispatcher()
    val scope = CoroutineScope(dispatcher)
    private var job: Job? = null

    fun scheduleAt(fireDate: Instant, block: (Scheduler) -> Unit) {
        job?.cancel()
        job = null
        val now = Clock.System.now().toEpochMilliseconds()
        // The delay is the gap from now: a fireDate 1500 ms ahead gives 1500. A past fireDate
        // gives a negative delay, which delay() treats as no wait, so the block runs at once.
        var delayMillis = (fireDate.toEpochMilliseconds()) - now
        var obj = DelayedBlockCoroutine(delayMillis, block, this, 0)
        job = scope.launch { obj.run() }
    }

    fun scheduleAfterSecond(block: (Scheduler) -> Unit) {
        job?.cancel(null)
        job = null
        val delayMillis = 1000L
        var obj = DelayedBlockCoroutine(delayMillis, block, this, 1)
        job = scope.launch { obj.run() }

    }
    fun cancelPending() {
        job?.cancel(null)
        job = null
    }

    /** Stops the ticks (a drill controller's Ticker). */
    fun stop() {
        cancelPending()
        dispatcher.close()
    }
}
