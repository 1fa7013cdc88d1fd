/*
 * Holds one visibility flag that show and hide set, with isVisible as a read-only view of the same
 * flow. parentAction is only stored here.
 */
package app.dialog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A dialog of a screen and the action it runs when the user completes it; visible while shown. */
class DialogState(val parentAction: () -> Unit) {
    val visible = MutableStateFlow(false)

    /** Whether the dialog shows, as the heart rate sheet reads it. */
    val isVisible: StateFlow<Boolean> get() = visible

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }
}
