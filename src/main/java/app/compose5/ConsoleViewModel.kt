/*
 * Watches the app's event bus while the program detail view model lives. Every session event
 * leads, after a fixed pause, to a forced reload of the program in the view model's own scope.
 */
package app.compose5

import app.events.SessionAppEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * The program detail screen's event watch, started with the view model: each session event on the
 * app's event bus schedules a reload of the program.
 */
class ConsoleViewModel(
    private val viewModel: ProgramDetailViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each event waits 3.5 s before the reload is launched (as ProfileEventHandler2's kind 6
        // does), so events arriving meanwhile queue behind it.
        viewModel.eventBus.eventFlow
            .filterIsInstance<SessionAppEvent>()
            .collect {
                delay(3500L)
                // The reload is launched rather than awaited, so the collector returns to the next
                // event while refreshData(true) runs in viewModelScope.
                viewModel.viewModelScope.launch { viewModel.refreshData(true) }
            }
    }
}
