/*
 * Adapts one Owner to a one-argument callback, with kind choosing the action: 0 stores a focus
 * flag, 1 applies a new StateInfo, 2 runs the event's action and returns Unit, and any other kind
 * returns that action's result. Each branch casts its argument without a check, so an argument of
 * the wrong type throws ClassCastException.
 */
package app.flow

import editing.Event
import editing.StateInfo
import text.TextRanges

class StateCallback(val state: Owner, val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {

        when (kind) {

            0 -> {

                val focused = o as Boolean
                this.state.hasFocus.value = focused
                return Unit
            }

            1 -> {

                val selectionVisible = state.selectionVisible
                val info = o as StateInfo
                val newText = info.annotatedText.text
                val lastText = state.lastText
                // A null lastText compares as unequal, so the first update counts as a change; a
                // change drops the handles and hides the selection, or the cursor if no selection
                // was shown.
                if (newText != lastText?.text) {

                    state.handleState.value = StatePolicy.None
                    if (selectionVisible.value)
                        selectionVisible.value = false
                    else state.cursorVisible.value = false
                }

                val emptyRange = TextRanges.EMPTY
                state.setSelectionPreview(emptyRange)
                state.setDeletionPreview(emptyRange)
                state.onValueChange.invoke(info)
                // The scope is invalidated only when it has an owner, after onValueChange has run.
                val scope = state.recomposeScope
                val owner = scope.owner
                if (owner != null) {
                    owner.invalidate(scope, null)
                }
                return Unit
            }

            2 -> {

                val event = o as Event
                state.actionRunner.runAction(event.value)
                return Unit
            }

            else -> {

                val event = o as Event
                return state.actionRunner.runAction(event.value)
            }
        }
    }
}
