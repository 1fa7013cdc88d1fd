package app.setup

import app.console3.ConsoleService
import app.filter.NavigationManager
import com.cynenix.remote.common.message.ota.SystemOtaRebootRemoteRequest

// The names EthernetViewModel calls, for what stands under other names.

/** Asks the console to restart (as the setup's reboot action, RebootLambda, does). */
fun ConsoleService.rebootConsole() = sendMessage(SystemOtaRebootRemoteRequest())

/** Goes back one screen. */
fun NavigationManager.popBackStack() = navigateBack()
