/*
 * Wraps material3's AlertDialog for callers that describe their buttons as DialogAction values.
 */
package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import dialog.DialogAction

/**
 * An alert dialog with an optional icon, a title, a message and up to two buttons; dismissing it (back, outside
 * tap) runs the negative action.
 */
@Composable
fun showAlertDialog(
    title: String,
    message: String,
    iconResId: Int? = null,
    negativeAction: DialogAction? = null,
    positiveAction: DialogAction,
) {
    // The confirm button always shows. Without a negative action, there is no dismiss button and a
    // dismiss request does nothing, and without iconResId the icon slot is left empty.
    AlertDialog(
        onDismissRequest = { negativeAction?.onClick?.invoke() },
        confirmButton = {
            TextButton(onClick = positiveAction.onClick) { Text(positiveAction.label) }
        },
        dismissButton = negativeAction?.let { action ->
            { TextButton(onClick = action.onClick) { Text(action.label) } }
        },
        icon = iconResId?.let { id -> { Icon(painterResource(id), contentDescription = null) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
