/*
 * Shows a failed load's message in a dialog whose only action is retry.
 */
package app.errors

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/** A failed load's message with its retry. */
@Composable
fun ErrorDialog(message: String, onRetry: () -> Unit) {
    // Dismissal does nothing, so back or an outside tap leaves the dialog up; it goes away only
    // when the caller stops showing it.
    AlertDialog(
        onDismissRequest = {},
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onRetry) { Text(stringResource(R.string.label_retry)) } },
    )
}
