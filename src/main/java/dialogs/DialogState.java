package dialogs;

import androidx.compose.material.BottomSheetValue;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The bottom sheet that shows one setup item at a time: selectedId is the id of the item it shows
 * (an ExpandableItem's id), sheetState whether it is open.
 */
public interface DialogState {
    MutableStateFlow<Object> getSelectedId();

    MutableStateFlow<BottomSheetValue> getSheetState();
}
