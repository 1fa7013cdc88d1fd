/*
 * Fills the space it is given with a load-failure message and a Retry button that calls onRetry.
 * Retrying and hiding it are up to the caller.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.cynenix.android.R

/** Written new (the leaderboard calls it, no file holds it): a failed load's message and Retry. */
@Composable
fun ErrorContent(onRetry: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(stringResource(R.string.label_load_failed))
        Button(onClick = onRetry) { Text(stringResource(R.string.label_retry)) }
    }
}
