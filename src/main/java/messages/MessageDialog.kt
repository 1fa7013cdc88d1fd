/*
 * Shows an AlertDialog with a single OK button, and fills the title slot only when a string
 * resource id is given.
 */
package messages

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/** An error's message, under its title when it has one; shown while [message] is set, OK or back dismisses it. */
@Composable
fun MessageDialog(message: String?, titleRes: Int?, onDismiss: () -> Unit) {
    // A null message renders nothing, so the dialog disappears once the caller clears the message.
    if (message == null) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.button_workout_control_ok)) } },
        title = titleRes?.let { id -> { Text(stringResource(id)) } },
        text = { Text(message) },
    )
}
