package app.compose5

import app.events.SessionAppEvent
import app.profile.ui2.ProfileEventHandler2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.coroutines.Continuation

/**
 * The program detail screen's event watch, started with the view model: each session event on the
 * app's event bus schedules a reload of the program (ProfileEventHandler2 kind 6).
 */
class ConsoleViewModel(
    private val viewModel: ProgramDetailViewModel,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventBus.eventFlow
            .filterIsInstance<SessionAppEvent>()
            .collect(ProfileEventHandler2(6, viewModel))
    }
}
