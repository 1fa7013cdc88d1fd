/*
 * Observes the current LifecycleOwner's lifecycle and passes each event to the latest onEvent for
 * as long as the caller stays composed.
 */
package app.util2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Written new (app/console4/ConsoleComposables.kt calls it; it stands nowhere in the first commit): hands each event of
 * the screen's lifecycle to [onEvent] while the caller is composed.
 */
@Composable
fun OnLifecycleEvent(onEvent: (Lifecycle.Event) -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // rememberUpdatedState lets the observer call the newest lambda without being removed and
    // added again on each recomposition.
    val handler by rememberUpdatedState(onEvent)
    // Keyed on the lifecycle, so a new owner gets a new observer. onDispose removes the old one,
    // so no events arrive after the caller leaves composition.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> handler(event) }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
