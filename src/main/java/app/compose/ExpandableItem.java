package app.compose;

import keys.ItemKey;

import dialogs.DialogState;

import java.util.concurrent.CancellationException;

import flows.StateCell;

import expansion.ExpandState;

/**
 * An item that can open itself in a sheet held by its DialogState.
 */
public interface ExpandableItem {
    ItemKey getId();

    DialogState holder();

    default void expand() {
        ((StateCell) holder().selectedId).put(getId());
        try {
            StateCell sheetState = (StateCell) holder().sheetState;
            ExpandState expanded = ExpandState.Expanded;
            // A cancelled open is ignored, leaving the selection set even though the sheet may
            // stay closed.
            sheetState.update(null, expanded);
        } catch (CancellationException unused) {
            // a cancelled expansion is ignored
        }
    }
}
