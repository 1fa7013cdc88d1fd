/*
 * Draws the progress row for a task that is still running: a small spinner and the given text side
 * by side, inside 16dp of padding, with 12dp between them and both centred vertically.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A running task's message: a small spinner beside the text. */
@Composable
fun LoadingMessage(text: String) {
    Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The spinner is smaller than the indicator's default size and has a thinner 2dp stroke.
        CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        Text(text = text)
    }
}
