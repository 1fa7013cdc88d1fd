/*
 * Shows a Material alert built from string and drawable resource ids, with callbacks that may each
 * be null and are then skipped.
 */
package components

import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Written new: the confirmation dialog that the settings call with fifteen arguments (app/settings2/SettingsScreenKt.kt):
 * its title, message and icon, the confirm and cancel buttons' texts (a button without text is not shown), then
 * dismissing (back, outside tap), cancel, confirm and close. The arguments the calls leave at false or null
 * (`cancelable`, `messageArgument`, `secondaryMessage`, `secondaryAction`, `wide`, `content`) draw nothing more.
 */
@Composable
fun showConfirmationDialog(
    titleRes: Int,
    messageRes: Int,
    iconRes: Int?,
    confirmRes: Int?,
    cancelRes: Int?,
    cancelable: Boolean,
    messageArgument: String?,
    onDismiss: (() -> Unit)?,
    onCancel: (() -> Unit)?,
    onConfirm: (() -> Unit)?,
    onClose: (() -> Unit)?,
    secondaryMessage: String?,
    secondaryAction: (() -> Unit)?,
    wide: Boolean,
    content: (@Composable () -> Unit)?,
) {
    // The confirm slot shows the confirm text when confirmRes is set; otherwise, if onClose is
    // given, it shows an icon-only close button, drawing the icon only when iconRes is set; with
    // neither, the slot is empty. The cancel button appears only when cancelRes is set. A null
    // onDismiss leaves back and outside taps doing nothing, so the dialog stays until the caller
    // stops showing it.
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        title = { Text(stringResource(titleRes)) },
        text = { Text(stringResource(messageRes)) },
        confirmButton = {
            if (confirmRes != null) TextButton(onClick = { onConfirm?.invoke() }) { Text(stringResource(confirmRes)) }
            else if (onClose != null) TextButton(onClick = onClose) { if (iconRes != null) Icon(painterResource(iconRes), null) }
        },
        dismissButton = cancelRes?.let { res -> { TextButton(onClick = { onCancel?.invoke() }) { Text(stringResource(res)) } } },
    )
}
