package xml.serial

import android.app.Application
import app.injection.BluetoothStateManager
import app.injection.PermissionChecker
import app.network.bandwidth.ConsoleService
import dialogs.DialogState
import kotlinx.coroutines.CoroutineScope

/**
 * The console's Bluetooth setup on the workout setup's sheet. The live workout's view model makes it
 * and keeps no reference; no file of the first commit says what else it does, so it only holds
 * what it is given.
 */
class ConsoleBluetoothSetup(
    val application: Application,
    val holder: DialogState,
    val bluetooth: BluetoothStateManager,
    val permissions: PermissionChecker,
    val consoleService: ConsoleService,
    val scope: CoroutineScope,
)
