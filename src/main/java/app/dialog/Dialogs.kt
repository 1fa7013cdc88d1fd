package app.dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cynenix.android.R

/**
 * The app's shared dialogs: a modal loading spinner and a one-button message.
 */
object Dialogs {
    /** A spinner over the screen while work runs; back and a tap outside do not close it. */
    @Composable
    fun showLoadingIndicator() {
        Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            CircularProgressIndicator()
        }
    }

    /** The message (the error title when there is none) with one OK button; OK, back and a tap outside run onDismiss. */
    @Composable
    fun showInfoDialog(message: String?, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(message ?: stringResource(R.string.title_error_dialog)) },
        )
    }
}
