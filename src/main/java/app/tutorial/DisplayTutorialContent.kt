/*
 * Shows a string resource on an elevated surface at the top centre of the screen, and nothing at
 * all otherwise. It recomposes whenever the state flow emits.
 */
package app.tutorial

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dialog.PromptVisibility
import kotlinx.coroutines.flow.StateFlow

/** A tutorial hint (its text) laid over the top of the screen while its state is VISIBLE. */
@Composable
fun DisplayTutorialContent(tutorial: Int, tutorialState: StateFlow<PromptVisibility>) {
    // collectAsState starts from the flow's current value and subscribes while this call is in
    // composition. Any value but VISIBLE emits no layout.
    if (tutorialState.collectAsState().value == PromptVisibility.VISIBLE) {
        // The box fills the screen only to place the surface, which the padding keeps 16 dp from
        // each edge.
        Box(Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.TopCenter) {
            Surface(elevation = 4.dp) { Text(stringResource(tutorial), Modifier.padding(16.dp)) }
        }
    }
}
