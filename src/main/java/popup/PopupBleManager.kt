/*
 * Shows one notification event at a time in an animated card at the top of the screen. A loop tied
 * to the event bus waits for the next NotificationAppEvent, shows it, waits five seconds and then
 * clears it. The card's button clears it early and runs the event's action.
 */
package popup

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.EventDispatcher
import app.events.NotificationAppEvent
import app.events.NotificationEvent
import app.filter.ResultItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first

/**
 * The notice that drops in over every screen when a [NotificationAppEvent] is sent on the event
 * bus (a failed session upload, say). A notice that comes while one shows is ignored, as the
 * app's sheet collector does; the notice goes after five seconds, or when its button is pressed,
 * which also runs its action.
 */
@Composable
fun PopupBleManager(eventBus: EventDispatcher, resultItem: ResultItem?) {
    var shown by remember { mutableStateOf<NotificationEvent?>(null) }
    // The effect is keyed on the bus, so a different bus restarts the loop, and leaving
    // composition cancels it.
    LaunchedEffect(eventBus) {
        while (true) {
            // first() starts a fresh collection on each pass and stops at the first match, so
            // nothing is collected during the five-second wait. Whether an event sent during that
            // wait appears later depends on the flow's replay.
            val event = eventBus.eventFlow.filterIsInstance<NotificationAppEvent>().first().event
            shown = event
            delay(5_000L)
            // The identity check clears only this event; if the button already cleared it, nothing
            // changes.
            if (shown === event) shown = null
        }
    }
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
        AnimatedVisibility(visible = shown != null) {
            // Once shown is null, the exit animation runs over empty content.
            val event = shown ?: return@AnimatedVisibility
            Card(Modifier.fillMaxWidth().padding(16.dp), elevation = 8.dp) {
                Column(Modifier.padding(16.dp)) {
                    Text(event.title, style = MaterialTheme.typography.h6)
                    Text(event.message, style = MaterialTheme.typography.body2)
                    val buttonText = event.buttonText
                    if (buttonText != null) {
                        TextButton(onClick = { shown = null; event.buttonAction() }, modifier = Modifier.align(Alignment.End)) {
                            Text(buttonText)
                        }
                    }
                }
            }
        }
    }
}
