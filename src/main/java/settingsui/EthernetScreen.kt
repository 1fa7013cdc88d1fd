/*
 * Draws the Ethernet setup screen from the view model's state flow and recomposes whenever the
 * flow emits. Every visible part comes from that state object, so the view model alone decides
 * what shows.
 */
package settingsui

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
import app.setup.EthernetViewModel

/**
 * Written new (the console's Ethernet setup screen; app/navigation4/ScreenComposable.kt names it, its first-commit form
 * app/setup/ComposeContentLambda.java is out): the state's title, the loading indicator, the message, and the button,
 * when the state has one, which runs the state's own action (done, restart the console).
 */
@Composable
internal fun EthernetScreen(viewModel: EthernetViewModel) {
    val state by viewModel.uiState.collectAsState()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(state.title)
        if (state.showLoadingIndicator) CircularProgressIndicator(Modifier.padding(top = 16.dp))
        Text(state.message, Modifier.padding(top = 16.dp))
        // Copied to a local so the null check smart-casts; with no resource id the button is left
        // out entirely.
        val buttonText = state.buttonTextResId
        if (buttonText != null) {
            // The click reads the state captured at this composition and does nothing if that
            // state carries no action, even while the button shows.
            Button(onClick = { state.onClick?.invoke() }, Modifier.fillMaxWidth().padding(top = 24.dp)) { Text(stringResource(buttonText)) }
        }
    }
}
