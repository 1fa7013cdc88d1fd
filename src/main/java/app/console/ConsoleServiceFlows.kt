package app.console

import app.console3.ConsoleService
import app.console6.ConsoleOtaState
import app.filter.NavigationManager
import kotlinx.coroutines.flow.StateFlow

/** Whether the console is connected: the update sheet closes when it goes away. */
val ConsoleService.statusFlow: StateFlow<Boolean> get() = isConnected

/** The console's update (OTA) state, as its messages set it. */
val ConsoleService.progressFlow: StateFlow<ConsoleOtaState?> get() = otaUpdateState

/** complete with no sheet content: the open sheet is closed (see [NavigationManager.clearPending]). */
fun NavigationManager.complete(content: Nothing?) = clearPending()
