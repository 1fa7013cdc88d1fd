/*
 * Stacks the message and a Retry button, centred horizontally in a full-width column; the button
 * only calls onRetry.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.cynenix.android.R

/** Written new: a failed load's message in the given colour, and Retry (the profile's tab calls it). */
@Composable
fun ErrorMessage(modifier: Modifier, message: String, textColor: Color, onRetry: () -> Unit) {
    // fillMaxWidth is added after the caller's modifier, so the column always spans the width the
    // caller allows.
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = textColor)
        // The label comes from a fixed resource; the given colour applies only to the message.
        Button(onClick = onRetry) { Text(stringResource(R.string.label_retry)) }
    }
}
