/*
 * Exposes a shared flow of analytics events; track emits each event from a new IO coroutine so the
 * caller never suspends.
 */
package analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AnalyticsTracker(private val coroutineScope: CoroutineScope) {
    val events = MutableSharedFlow<AnalyticsEvent>()

    fun track(event: AnalyticsEvent) {
        coroutineScope.launch(Dispatchers.IO) {
            events.emit(event)
        }
    }
}
