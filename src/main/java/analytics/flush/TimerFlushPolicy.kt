package analytics.flush

import app.analytics2.ConfigStore
import com.segment.analytics.kotlin.core.a_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimerFlushPolicy(private val delaySeconds: Long) : FlushPolicy {
    private var timerJob: Job? = null
    private var scheduled: Boolean = false

    override fun shouldFlush(): Boolean {
        // Flushing is driven by the timer, not by incoming events
        return false
    }

    override fun reset() {
        // No count-based state to reset
    }

    override fun setup(analytics: ConfigStore) {
        val configuration = analytics.configuration
        // The flag makes repeated setup calls launch only one job; teardown clears it so a later
        // setup can schedule again.
        if (!scheduled) {
            scheduled = true
            // Fires a flush after each delay, repeating until teardown cancels the job.
            timerJob = configuration.scope.launch(configuration.dispatcher) {
                while (isActive) {
                    delay(delaySeconds * 1000)
                    analytics.flush()
                }
            }
        }
    }

    override fun onEvent(event: a_2) {
        // No count-based tracking needed
    }

    override fun teardown() {
        if (scheduled) {
            scheduled = false
            timerJob?.cancel()
        }
    }
}
