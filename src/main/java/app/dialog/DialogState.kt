package app.dialog

import kotlinx.coroutines.flow.MutableStateFlow

/** A dialog of a screen and the action it runs when the user completes it; visible while shown. */
class DialogState(val parentAction: () -> Unit) {
    val visible = MutableStateFlow(false)

    fun show() {
        visible.value = true
    }

    fun hide() {
        visible.value = false
    }
}
