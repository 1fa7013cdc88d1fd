/*
 * Full-screen error state: the message centred, with a retry button underneath.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynenix.android.R

/** Written new: a failed load's message and a retry button, as the program overview calls it. */
@Composable
fun ErrorView(message: String, onRetry: () -> Unit) {
    // Fills the screen with 24dp padding and centres the column both ways, so short messages sit
    // mid-screen.
    Column(Modifier.fillMaxSize().padding(24.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(message)
        // Each tap calls onRetry again; the button is never disabled, so repeated taps retry
        // repeatedly.
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) { Text(stringResource(R.string.label_retry)) }
    }
}
