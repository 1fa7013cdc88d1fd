/*
 * Lists setup items as clickable text rows. Each label is collected from its own StateFlow, so a
 * label change recomposes only that row's text. Every click uses the one scroll state that the
 * caller passes in.
 */
package app.sections

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ExpandableItem
import app.typography.bodyStyle
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** A setup item that opens its sheet (heart rate, music), and the label it shows. */
class WorkoutSection(val item: ExpandableItem, val label: StateFlow<String>)

/** The setup's items, one row each; a click opens the item's sheet and scrolls the setup back to its top. */
@Composable
fun WorkoutSections(sections: List<WorkoutSection>, scrollState: ScrollState) {
    /**
     * animateScrollTo suspends, so clicks launch it in a scope tied to this composable, and the
     * scope is cancelled when the composable leaves.
     */
    val scope = rememberCoroutineScope()
    Column {
        sections.forEach { section ->
            Text(
                section.label.collectAsState().value,
                Modifier.fillMaxWidth().clickable {
                    // The item expands first. The scroll then runs in its own coroutine and does
                    // not delay the expansion.
                    section.item.expand()
                    scope.launch { scrollState.animateScrollTo(0) }
                }.padding(16.dp),
                style = bodyStyle()
            )
        }
    }
}
