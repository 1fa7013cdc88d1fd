/*
 * Shows a Material 3 alert from plain strings and DialogAction buttons, with an optional icon and
 * dismiss button.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.DialogProperties
import dialog.DialogAction

/**
 * An alert with an optional icon, a title, a message and its two buttons. Back or a tap outside runs the dismiss
 * action, unless [dismissOnClickOutside] is false, when only back does.
 */
@Composable
fun AppDialog(
    title: String,
    message: String,
    iconResId: Int? = null,
    dismissOnClickOutside: Boolean = true,
    dismissAction: DialogAction? = null,
    confirmAction: DialogAction,
) {
    // With no dismissAction, back and outside taps do nothing and no dismiss button shows, so the
    // dialog stays until the caller stops showing it. Setting dismissOnClickOutside to false still
    // leaves back calling the dismiss action.
    AlertDialog(
        onDismissRequest = { dismissAction?.onClick?.invoke() },
        confirmButton = { TextButton(onClick = confirmAction.onClick) { Text(confirmAction.label) } },
        dismissButton = dismissAction?.let { action -> { TextButton(onClick = action.onClick) { Text(action.label) } } },
        icon = iconResId?.let { id -> { Icon(painterResource(id), contentDescription = null) } },
        title = { Text(title) },
        text = { Text(message) },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    )
}
