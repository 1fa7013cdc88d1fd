/*
 * Runs one of two actions chosen by tag: tag 0 sends an exit request through holdRef's remote
 * client, and any other tag stores a progress ratio in holdRef as a float flag.
 */
package app.console3

import app.runtime.MutableFlag
import com.cynenix.remote.common.message.fenrotra.FenroTraExitMobileOnlyRR
import kotlin.math.abs

class WorkoutExitCoroutine(
    private val tag: Int,
    private val total: Int,
    private val progressArg: Int,
    private val weight: Int,
    private val holdRef: Any,
) {
    suspend fun invoke() {
        if (tag == 0) {
            val client = (holdRef as MainScreenController).remoteClient
            client.sendMessage(FenroTraExitMobileOnlyRR(progressArg, weight))
            return
        }
        val ratio: Float = if (weight == 0) {
            1.0f
        } else {
            // For example, total 10, progressArg 2 and weight 3 give 2 / |10 - 2 - 3| = 0.4.
            progressArg.toFloat() / abs(total - progressArg - weight)
        }
        (holdRef as MutableFlag<Float>).value = ratio
    }
}
