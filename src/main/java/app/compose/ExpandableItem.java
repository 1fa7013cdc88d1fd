/*
 * Lets an item with an id open a shared bottom sheet on itself: it records its id as the
 * selection, then expands the sheet.
 */
package app.compose;

import androidx.compose.material.BottomSheetValue;

import dialogs.DialogState;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.MutableStateFlow;



public interface ExpandableItem {
    Object getId();

    DialogState holder();

    /**
     * The selected id is written first, so it stays in place even if the later sheet update throws
     * CancellationException, which is swallowed.
     */
    default void expand() {
        holder().getSelectedId().setValue(getId());
        try {
            MutableStateFlow<BottomSheetValue> sheetState = holder().getSheetState();
            BottomSheetValue expanded = BottomSheetValue.Expanded;
            sheetState.setValue(expanded);
        } catch (CancellationException unused) {
            // a cancelled expansion is ignored
        }
    }
}
