/*
 * Turns incoming events into calls on ScreenActions. A lifecycle start triggers a retry, and UI
 * events that carry text become navigation, a message or a title.
 */
package app.companion

import androidx.lifecycle.Lifecycle
import app.workout.state.TextState
import app.workout.state.TextToggleState
import app.workout.state.UiEvent

// Mode 0 handles lifecycle events, any other mode handles UI events.
internal class ScreenEventHandler(private val screen: ScreenActions, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(event: Any?) {
        when (mode) {
            0 -> {
                // Only ON_START reacts, so each return to the started state retries; other
                // lifecycle events are ignored.
                if (event as Lifecycle.Event == Lifecycle.Event.ON_START) {
                    screen.onRetry()
                }
            }

            else -> {
                // A UiEvent of any other kind matches no branch and does nothing, and a value of
                // the wrong type fails the cast.
                when (val uiEvent = event as UiEvent) {
                    is TextState -> {
                        screen.navigateTo(uiEvent.text)
                    }

                    is TextToggleState -> {
                        if (uiEvent.enabled) {
                            screen.showMessage(uiEvent.text)
                        } else {
                            screen.showTitle(uiEvent.text)
                        }
                    }
                }
            }
        }
    }
}
