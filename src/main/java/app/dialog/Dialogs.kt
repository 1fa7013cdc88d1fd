/*
 * Groups three material3 dialogs that take their wording from string resources and report the
 * user's choices through callbacks. None of them holds state: each shows only while the caller
 * composes it, so the callbacks are where the caller stops composing it.
 */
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
 * The app's shared dialogs: a modal loading spinner, a one-button message and a confirm-or-dismiss question.
 */
object Dialogs {
    /** A spinner over the screen while work runs; back and a tap outside do not close it. */
    @Composable
    fun showLoadingIndicator() {
        // With an empty dismiss handler and both dismiss flags off, the user cannot close it, and
        // it goes away only when the caller stops composing it.
        Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
            CircularProgressIndicator()
        }
    }

    /** The message (the error title when there is none) with one OK button; OK, back and a tap outside run onDismiss. */
    @Composable
    fun showInfoDialog(message: String? = null, onDismiss: () -> Unit) {
        // The button, back and an outside tap all share one handler, so the caller cannot tell
        // them apart.
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(message ?: stringResource(R.string.title_error_dialog)) },
        )
    }

    /**
     * A question with a title and message (string resources, or the message text), a confirm button and a dismiss
     * button (Cancel when none is given); a tap outside or back runs onDismissRequest. The destructive flag and the
     * icon are taken and not drawn.
     */
    @Composable
    fun showDismissDialog(
        title: Int,
        message: Int,
        messageText: String?,
        confirmText: Int,
        dismissText: Int?,
        destructive: Boolean,
        icon: Int?,
        onDismissRequest: () -> Unit,
        onConfirm: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        // The message resource is looked up only when messageText is null, and a null dismissText
        // falls back to the platform's Cancel. Back and an outside tap go to onDismissRequest,
        // apart from the dismiss button's onDismiss, so the two can act differently.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(confirmText)) } },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(dismissText ?: android.R.string.cancel)) } },
            title = { Text(stringResource(title)) },
            text = { Text(messageText ?: stringResource(message)) },
        )
    }
}
