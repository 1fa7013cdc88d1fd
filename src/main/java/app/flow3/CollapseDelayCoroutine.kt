/*
 * Passes offsetState and CollapseState.Collapsed to d6_2.b after a five-second delay when n is 0;
 * any other n passes ExperimentalFeatures.Default at once.
 */
package app.flow3

import app.dismiss.ExperimentalFeatures
import kotlinx.coroutines.delay
import u0.d6_2
import java.util.concurrent.TimeUnit

private suspend fun collapseDelayCoroutine(n: Int, offsetState: d6_2) {
    when (n) {
        0 -> {
            delay(TimeUnit.SECONDS.toMillis(5L))
            d6_2.b(offsetState, CollapseState.Collapsed)
        }

        else -> d6_2.b(offsetState, ExperimentalFeatures.Default)
    }
}
