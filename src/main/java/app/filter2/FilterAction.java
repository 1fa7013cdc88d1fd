/*
 * Zero-argument callback that turns one fixed ItemListController command into a click handler:
 * kind 0 refreshes, 1 applies StatusFilterItem.ALL, 2 applies NEW_TO_YOU, and the rest apply
 * COMPLETED.
 */
package app.filter2;

import kotlin.Unit;

import app.workout2.StatusFilterItem;

import kotlin.jvm.functions.Function0;

public final class FilterAction implements Function0 {

    public final int kind;
    public final ItemListController controller;

    public FilterAction(ItemListController itemListController, int kind) {
        this.kind = kind;
        this.controller = itemListController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.refresh();
                return Unit.INSTANCE;
            case 1:
                this.controller.setFilter(StatusFilterItem.ALL);
                return Unit.INSTANCE;
            case 2:
                this.controller.setFilter(StatusFilterItem.NEW_TO_YOU);
                return Unit.INSTANCE;
            // Kinds 3 and above, and negative kinds, all fall through to COMPLETED.
            default:
                this.controller.setFilter(StatusFilterItem.COMPLETED);
                return Unit.INSTANCE;
        }
    }
}
