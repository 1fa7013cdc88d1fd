/*
 * Computes a value once and hands it to callers: run claims the work, stores compute's result or
 * thrown error, then wakes waiters, while get and provide either wait or run it inline depending
 * on the calling thread.
 */
package app.async

import android.os.Looper
import java.util.concurrent.atomic.AtomicInteger

abstract class ResultFuture : ValueProvider, Runnable {
    @Volatile
    var result: Any? = null
    /**
     * Ready (0) to running (1), then done (2) or error (999); the compareAndSet in run is what
     * leaves ready.
     */
    val state = AtomicInteger(STATE_READY)
    override fun get(): Any? {
        while (true) {
            when (state.get()) {
                STATE_READY -> {
                    val tid = Thread.currentThread()
                    if (mainThread == null) mainThread = Looper.getMainLooper().thread
                    // The main thread only waits for another thread to run the computation; any
                    // other thread runs it inline, then the loop rereads the state.
                    if (tid == mainThread) awaitDone() else this.run()
                }

                STATE_RUNNING -> awaitDone()
                STATE_DONE -> return result
                STATE_ERROR -> return throw (result as Throwable)
            }
        }
    }

    fun awaitDone() = synchronized(this) {
        while (state.get().let { it == STATE_READY || it == STATE_RUNNING }) (this as Object).wait()
    }

    override fun run() {
        // A caller that loses this race returns at once instead of starting compute a second time.
        if (!state.compareAndSet(STATE_READY, STATE_RUNNING)) return
        try {
            result = compute()
            state.set(STATE_DONE)
        } catch (t: Throwable) {
            result = t
            state.set(STATE_ERROR)
        } finally {
            synchronized(this) { (this as Object).notifyAll() }
        }
    }

    /**
     * Same dispatch as get, but recursing instead of looping, and the error state yields null
     * where get rethrows.
     */
    override fun provide(): Any? = when (state.get()) {
        STATE_READY -> {
            val tid = Thread.currentThread()
            if (mainThread == null) mainThread = Looper.getMainLooper().thread
            if (tid == mainThread) awaitDone() else this.run()
            provide()
        }

        STATE_RUNNING -> {
            awaitDone(); provide()
        }

        STATE_DONE -> result
        else -> null
    }

    abstract fun compute(): Any?
    companion object {
        var mainThread: Thread? = null
        const val STATE_READY = 0
        const val STATE_DONE = 2
        const val STATE_ERROR = 999
        const val STATE_RUNNING = 1
    }
}
