/*
 * Lets a screen part share its enable-Bluetooth dialog handling. Implementers supply the dialog
 * state, the permission texts and the enable action. Both default confirm handlers always hide the
 * dialog, and the positive one then requests Bluetooth. PermissionDialogs forwards its arguments
 * unchanged to showPermissionDialogs.
 */
package app.permission.dialog

import app.dialog.DialogState

/**
 * A screen part that needs Bluetooth and its permissions: the enable-Bluetooth dialog it shows, the texts of its
 * permission dialogs, and what it does when the user agrees to turn Bluetooth on.
 */
interface BootstrapHost {
    /** The enable-Bluetooth request dialog. */
    val viewModel: DialogState

    val description: BluetoothPermissionDescription

    /** Asks the system to turn Bluetooth on. */
    fun onEnableRequested()

    /** "Turn on" in the enable-Bluetooth dialog: closes it and asks for Bluetooth. */
    fun onEnableCloseConfirm() {
        // The dialog is hidden before the request, so it is gone whatever onEnableRequested does.
        viewModel.hide()
        onEnableRequested()
    }

    /** "Not now" in the enable-Bluetooth dialog: closes it. */
    fun onDisableCloseConfirm() {
        viewModel.hide()
    }
}

/** Written new: the settings' name for [showPermissionDialogs] (app/settings2/SettingsScreenKt.kt calls it so). */
@androidx.compose.runtime.Composable
fun PermissionDialogs(state: BootstrapHost, dialogState: app.dialog.DialogState) = showPermissionDialogs(state, dialogState)
