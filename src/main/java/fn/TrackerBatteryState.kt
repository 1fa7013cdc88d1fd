/*
 * Holds the flows that the tracker setup's start check reads and writes: connection status, the
 * connect prompt's visibility and acknowledgement, and the phone and tracker low-battery warnings.
 */
package fn

import android.content.Context
import app.ble.callbacks.TrackerManager
import dialog.PromptVisibility
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The tracker setup's prompts that the start click checks: connect the trackers, and the phone's and
 * the trackers' low battery (with the limit, in percent, that the warning names).
 */
class TrackerBatteryState(val context: Context, val trackerManager: TrackerManager) {
    /**
     * TrackerSetupViewModel sets this to true whenever at least one tracker is connected or ready.
     */
    val trackersConnected = MutableStateFlow(false)
    val connectPrompt = MutableStateFlow(PromptVisibility.HIDDEN_ENABLED)
    val connectPromptAcknowledged = MutableStateFlow(true)
    val phoneBatteryWarning = MutableStateFlow(PromptVisibility.HIDDEN_ENABLED)
    val trackerBatteryWarning = MutableStateFlow(PromptVisibility.HIDDEN_ENABLED)
    val phoneBatteryThreshold = MutableStateFlow(0)
    val trackerBatteryThreshold = MutableStateFlow(0)
}
