/*
 * The console update sheet's body, read from a ScreenActions source. It shows the resource-backed
 * icon, title and description, then a progress bar while the update flow yields an Int percent,
 * and then a button that always calls onRetry. The screen state lives entirely in that source;
 * this object only reads it.
 */
package app.console

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Written new (the console update (OTA) sheet, which the sheet renderers name and no file holds): its icon, title and
 * description, the update's percent while it runs, and its button (onRetry: restart the console after a failure, else
 * close).
 */
object ConsoleStatusContent {
    @Composable
    fun StatusCard(viewModel: ScreenActions) {
        // The flow is collected from an initial null. Only an Int counts as a percent, so null or
        // any other value hides the bar.
        val percent = viewModel.updateFlow.collectAsState(null).value as? Int
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Image(painterResource(viewModel.iconRes), null)
            Text(stringResource(viewModel.titleRes), Modifier.padding(top = 16.dp))
            Text(stringResource(viewModel.descRes), Modifier.padding(top = 8.dp))
            // The percent is scaled to 0..1; for example, 40 gives a progress of 0.4.
            if (percent != null) LinearProgressIndicator(progress = { percent / 100f }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp))
            // The button's label comes from buttonRes, but its action is always onRetry; the
            // source decides what a retry does in each state.
            Button(onClick = viewModel::onRetry, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(viewModel.buttonRes)) }
        }
    }
}
