/*
 * Drives the settings' console row. ConsoleConnectionSettings wraps a ConnectionController and
 * exposes its dialog state as a BootstrapHost, so the permission dialogs show and act through it.
 * ConnectionSettings draws the row from the console's live connection flag. A click calls open,
 * which lets the controller handle missing permissions or Bluetooth first and navigates only when
 * nothing blocks.
 */
package devices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import app.console3.ConsoleService
import app.console4.ConnectionController
import app.dialog.DialogState
import app.filter.NavigationManager
import app.permission.dialog.BluetoothPermissionDescription
import app.permission.dialog.BootstrapHost
import app.settings2.SettingsItem
import app.settings2.showSettingsItem
import com.cynenix.android.R

/**
 * Written new: the settings' console row (app/settings2/SettingsScreenKt.kt's showEquipmentScreen draws it as
 * `ConnectionSettings(state.connectionState)`, and hands the same object to its permission dialogs). It does what
 * SettingsEntryImpl's console kind does (out: it runs on ConsoleCharacteristics): the permissions first, then
 * Bluetooth, each asked in its dialog ([ConnectionController.resolveBlocking]); with both, the console settings.
 */
class ConsoleConnectionSettings(
    val controller: ConnectionController,
    private val navigationManager: NavigationManager,
    val consoleService: ConsoleService,
) : BootstrapHost {
    /** The permission dialog that the controller shows when a permission is missing. */
    val permissionState: DialogState get() = controller.promptAction
    /**
     * These three pass straight through to the controller, so dialogs always see its current
     * state.
     */
    override val viewModel: DialogState get() = controller.viewModel
    override val description: BluetoothPermissionDescription get() = controller.description
    override fun onEnableRequested() = controller.onEnableRequested()

    fun open() {
        // Navigates only when resolveBlocking returns false; true leaves the user on settings to
        // answer the controller.
        if (!controller.resolveBlocking()) navigationManager.navigate("/consoleSettings")
    }
}

@Composable
fun ConnectionSettings(state: ConsoleConnectionSettings) {
    // Collecting the flow recomposes the row whenever the connection changes.
    val connected = state.consoleService.isConnected.collectAsState().value
    // A connected console gets no description; otherwise the row shows a set-up prompt.
    val label = if (connected) null else stringResource(R.string.label_settings_set_up_console)
    showSettingsItem(object : SettingsItem {
        override fun icon() = R.drawable.ic_console_check
        override fun isIconTinted() = false
        override fun title() = R.string.title_settings_cynenix_console_settings
        override fun description() = label
        override fun hasDivider() = true
        // The row object is rebuilt on each recomposition, so a click always reaches the current
        // state.
        override fun onClick() = state.open()
    })
}
