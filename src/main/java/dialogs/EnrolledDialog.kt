/*
 * Shows a title-less, one-button alert with the failed-enrollment message. The OK button and a
 * dismiss request both call the same onDismiss, so the caller alone decides when the dialog
 * disappears.
 */
package dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/**
 * Written new: the program overview shows it when its opt-in fails (ProgramOverviewScreenViewModel.optInProgram sets
 * the flag; the dismiss clears it).
 */
@Composable
fun EnrolledDialog(onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(R.string.program_enroll_failed)) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.label_ok)) } },
    )
}
