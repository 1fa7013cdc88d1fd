/*
 * Lays a PromptHandler out as a plain column, wiring its cancel and confirm callbacks to the close
 * icon and to the bottom button.
 */
package app.ui.prompt

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import app.promo.Section

/**
 * Written new (CommitToGoalContent calls it; no file declares it): a prompt's close button (cancel), its message,
 * its options' titles and texts, and its title as the confirm button.
 */
@Composable
fun PromptContent(state: PromptHandler) = Column {
    IconButton(onClick = state::onCancel) { Icon(Icons.Filled.Close, contentDescription = null) }
    Text(state.message)
    // Only options that are Sections are drawn, each as its title and then its body; options of
    // any other type are left out.
    state.options.filterIsInstance<Section>().forEach { Text(it.title); Text(it.body) }
    Button(onClick = state::onConfirm) { Text(state.title) }
}
