/*
 * Counts every event it is told about and asks for a flush once the count reaches the limit, until
 * reset zeroes it again.
 */
package analytics.flush

import app.analytics2.ConfigStore
import com.segment.analytics.kotlin.core.a_2

class CountFlushPolicy : FlushPolicy {
    private val eventLimit = 20
    private var eventCount = 0

    override fun setup(analytics: ConfigStore) {
    }

    override fun teardown() {
    }

    override fun onEvent(event: a_2) {
        eventCount++
    }

    override fun shouldFlush(): Boolean {
        // With a limit of 20, the 20th event turns this true.
        return eventCount >= eventLimit
    }

    override fun reset() {
        eventCount = 0
    }
}
