/*
 * Attaches a lifecycle observer to the composition's current owner, forwards each event to
 * onEvent, and removes the observer when the composable leaves or its keys change.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Hands the screen's lifecycle events to onEvent while the screen is shown. */
@Composable
fun ScreenEventEffect(onEvent: (Lifecycle.Event) -> Unit) {
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner, onEvent) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        // Adding the observer replays events up to the current state, so a resumed screen first
        // gets ON_CREATE, ON_START and ON_RESUME.
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
