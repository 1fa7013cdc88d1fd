package permission

import androidx.compose.runtime.Composable
import app.dialog.DialogState
import app.permission.dialog.BootstrapHost
import app.permission.dialog.showPermissions

/** The Bluetooth permission requests of a setup item ([state]'s texts), while [dialogState] shows. */
@Composable
fun PermissionDialog(state: BootstrapHost, dialogState: DialogState) = showPermissions(state, dialogState)
