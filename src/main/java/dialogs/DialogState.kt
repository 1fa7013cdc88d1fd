/*
 * Holds two mutable state flows that whoever picks a setup item and the sheet that shows it both
 * read and write.
 */
package dialogs

import androidx.compose.material.BottomSheetValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The bottom sheet that shows one setup item at a time: selectedId is the id of the item it shows
 * (an ExpandableItem's id), sheetState whether it is open.
 */
interface DialogState {
    val selectedId: MutableStateFlow<Any?>
    val sheetState: MutableStateFlow<BottomSheetValue>
}
