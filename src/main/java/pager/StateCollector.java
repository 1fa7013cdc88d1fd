/*
 * Collects flow values for a ConnectionState in one of two ways chosen by kind, and returns Unit
 * at once without suspending. Kind 0 clears the pending index, while any other kind syncs the
 * current index to the visible item.
 */
package pager;

import app.lazylist.ItemInfo;

import ax.Unit;

import kotlin.coroutines.Continuation;

import s00.FlowCollector;

public final class StateCollector implements FlowCollector {
    public final int kind;
    public final ConnectionState owner;

    public StateCollector(ConnectionState connectionState, int i) {
        this.kind = i;
        this.owner = connectionState;
    }

    @Override // s00.FlowCollector
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        switch (kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                // Only a non-null Boolean reaches this line without throwing, and pendingIndex is
                // reset to null whether that value is true or false.
                this.owner.pendingIndex.setValue(null);
                return Unit.INSTANCE;
            default:
                ConnectionState connectionState = this.owner;
                ItemInfo item = connectionState.visibleItem();
                if (item != null) {
                    int i = item.index;
                    // Writes only on a change. A visible index of 4 with a current index of 3 sets
                    // the state to 4, while 4 and 4 leaves it untouched. Having no visible item
                    // also skips the write.
                    if (i != connectionState.currentIndex()) {
                        connectionState.currentIndexState.setValue(i);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
