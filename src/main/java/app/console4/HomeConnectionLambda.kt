/*
 * Runs one home-screen coroutine job chosen by mode. Mode 0 is a one-shot delayed check. Each
 * other mode collects one flow and passes every value to a ConsoleStateCollector whose index is
 * the mode minus one. Those flows are bluetooth state, console wifi, app-opened, app-closed and
 * session events, the combined console state, OTA update state and workout bookmark events. Each
 * collect suspends this call for as long as its flow keeps emitting, so each mode needs its own
 * launched coroutine.
 */
package app.console4

import app.console3.NotificationState
import app.events.AppOpenedAppEvent
import app.events.AppClosedAppEvent
import app.events.SessionAppEvent
import app.events.workoutBookmarkEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Coroutine body of the home screen; [mode] selects which console, bluetooth or event flow is observed.
 */
internal class HomeConnectionLambda(
    private val viewModel: HomeViewModel,
    private val mode: Int
) {
    /**
     * The opt-in is required for debounce.
     */
    @OptIn(FlowPreview::class)
    suspend operator fun invoke(scope: CoroutineScope) {
                when (mode) {
                    0 -> {
                        // Waits one second before reading the connection state, so the check sees
                        // state from after startup.
                        delay(1000L)
                        val isConnecting = viewModel.connectionMonitor.isConnecting()
                        val consoleService = viewModel.consoleService
                        // deviceState holds a nullable Boolean, so comparing with true treats null
                        // as not ready.
                        if (consoleService.authenticatedState.value && consoleService.deviceState.value == true) {
                            consoleService.updateNotificationState(NotificationState.CONNECTED)
                        }
                        // The notification update above still happens while connecting; only the
                        // challenge celebration is skipped.
                        if (isConnecting) {
                            return
                        }
                        val definition = viewModel.challenge
                        viewModel.showChallengeCelebration(definition)
                    }
                    1 -> {
                        viewModel.bluetoothService.observeBluetoothState()
                            .collect(ConsoleStateCollector(viewModel, 0))
                    }
                    2 -> {
                        viewModel.consoleService.wifi
                            .collect(ConsoleStateCollector(viewModel, 1))
                    }
                    3 -> {
                        viewModel.eventBus.eventFlow
                            .filterIsInstance<AppOpenedAppEvent>()
                            .collect(ConsoleStateCollector(viewModel, 2))
                    }
                    4 -> {
                        val consoleService = viewModel.consoleService
                        // combine emits only after all three flows have produced a value, and then
                        // again whenever any of them changes.
                        combine(
                            consoleService.authenticatedState,
                            consoleService.deviceState,
                            viewModel.consoleRepository.hasMultipleConsoles
                        ) { authenticated, deviceReady, multipleConsoles ->
                            Triple(authenticated, deviceReady, multipleConsoles)
                        }
                            .debounce(1000L)
                            .collect(ConsoleStateCollector(viewModel, 3))
                    }
                    5 -> {
                        viewModel.consoleService.otaUpdateState
                            .collect(ConsoleStateCollector(viewModel, 4))
                    }
                    6 -> {
                        // Only app-closed events pass this filter; index 5 clears loading for each
                        // one.
                        viewModel.eventBus.eventFlow
                            .filterIsInstance<AppClosedAppEvent>()
                            .collect(ConsoleStateCollector(viewModel, 5))
                    }
                    7 -> {
                        viewModel.eventBus.eventFlow
                            .filterIsInstance<SessionAppEvent>()
                            .collect(ConsoleStateCollector(viewModel, 6))
                    }
                    else -> {
                        // Mode 8, any larger mode and any negative mode all fall here and map to
                        // index 7.
                        val workoutSections = viewModel.eventBus.workoutBookmarkEvents()
                        workoutSections.collect(ConsoleStateCollector(viewModel, 7))
                    }
                }
    }
}
