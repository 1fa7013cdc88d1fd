/*
 * Holds a setup panel's state as flows that a screen collects. toggle flips expanded and then runs
 * the callback given at construction, so the callback already sees the new value. It leaves the
 * selected item, the bottom-sheet value and the shown SetupSheet untouched; these start at null,
 * Collapsed and NONE. visibleSheet and sheetValue expose content and sheetState typed as
 * StateFlow.
 */
package a6

import androidx.compose.material.BottomSheetValue
import app.dialogs.SetupSheet
import dialogs.DialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A panel of the workout setup that opens and closes (the setup sheet, the music controls, the
 * trackers' panel). As the sheet the setup items open ([DialogState]) it holds which item it shows
 * and whether it is open, and [content], which setup sheet fills it. [toggle] opens or closes the
 * panel and runs [onToggle].
 */
class ExpandableHolder(private val onToggle: () -> Unit = {}) : DialogState {
    override val selectedId = MutableStateFlow<Any?>(null)
    override val sheetState = MutableStateFlow(BottomSheetValue.Collapsed)
    val content = MutableStateFlow(SetupSheet.NONE)
    val expanded = MutableStateFlow(false)

    /** Which setup sheet shows (NONE: none) and whether the sheet is open, as the setup's screen reads them. */
    val visibleSheet: StateFlow<SetupSheet> get() = content
    val sheetValue: StateFlow<BottomSheetValue> get() = sheetState

    fun toggle() {
        expanded.value = !expanded.value
        onToggle()
    }
}
