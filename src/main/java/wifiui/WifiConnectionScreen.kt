/*
 * Renders the connection view model's UI state as a padded column and recomposes whenever that
 * state flow emits. The title and message always show; the spinner and the button appear only when
 * the state asks for them, and the button calls the state's own click action.
 */
package wifiui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.wificonnection.WifiConnectionViewModel

/**
 * Written new (the console's Wi-Fi connection screen, which no file holds; app/navigation4/ScreenComposable.kt names it):
 * the state's title, the loading indicator while it asks for one, the message, and the button, when the state has one,
 * which runs the state's own action.
 */
@Composable
internal fun WifiConnectionScreen(viewModel: WifiConnectionViewModel) {
    // Each emission replaces the whole state, so title, spinner, message and button update
    // together.
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(state.title)
        if (state.showLoadingIndicator) CircularProgressIndicator(Modifier.padding(top = 16.dp))
        Text(state.message, Modifier.padding(top = 16.dp))
        // Copied into a local so the null check smart-casts it for stringResource.
        val buttonText = state.buttonTextResId
        if (buttonText != null) {
            // onClick may be null even when a label exists, and the button then does nothing.
            Button(onClick = { state.onClick?.invoke() }, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(buttonText)) }
        }
    }
}
