/*
 * Callback that reports the item at a stored index to onSelect and then sets the given state to
 * false.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.b1_2;

import java.util.List;

import qx.Function0;
import qx.Function1;

public final class DismissItemAction implements Function0 {
    public final Function1 onSelect;
    public final List items;
    public final int index;
    public final b1_2 state;

    public DismissItemAction(Function1 function1, List list, int i, b1_2 expandedState) {
        this.onSelect = function1;
        this.items = list;
        this.index = i;
        this.state = expandedState;
    }

    @Override
    public final Object invoke() {
        // Selection runs first; an index outside items throws from List.get before the state
        // changes.
        this.onSelect.invoke(this.items.get(this.index));
        this.state.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
