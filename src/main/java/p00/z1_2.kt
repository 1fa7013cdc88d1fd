/*
 * Makes daemon threads named "scheduler-" plus a number drawn from the shared counter.
 */
package p00

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * kotlinx.coroutines' thread factory of its fixed thread pools (the lambda the shrinker named
 * z1_2): daemon threads, numbered by [threadNo].
 */
class z1_2(private val threadNo: AtomicInteger) : ThreadFactory {
    /**
     * The counter is incremented before it is used, so a fresh counter's first thread is
     * scheduler-1.
     */
    override fun newThread(runnable: Runnable): Thread =
        Thread(runnable, "scheduler-" + threadNo.incrementAndGet()).apply { isDaemon = true }
}
