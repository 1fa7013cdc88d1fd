/*
 * Click callback that ItemListContent builds for one row: on invoke it reads items at index and
 * hands that element to the controller, with kind choosing both the command and the cast. Kind 0
 * calls toggleFavorite, kind 1 onSelect, any other kind openItem.
 */
package app.filter2;

import base.Unit;

import workout.FavoriteItem;
import workout.SelectionItem;
import workout.WorkoutItem;

import java.util.List;

import functions.Function0;

public final class ItemAction implements Function0 {

    public final int kind;
    public final ItemListController controller;
    public final List items;
    public final int index;

    public ItemAction(ItemListController itemListController, List list, int index, int kind) {
        this.kind = kind;
        this.controller = itemListController;
        this.items = list;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The element is looked up at call time, so the list must still hold an element of
                // the cast type at index, or get or the cast throws.
                this.controller.toggleFavorite((FavoriteItem) this.items.get(this.index));
                return Unit.INSTANCE;
            case 1:
                this.controller.onSelect((SelectionItem) this.items.get(this.index));
                return Unit.INSTANCE;
            default:
                this.controller.openItem((WorkoutItem) this.items.get(this.index));
                return Unit.INSTANCE;
        }
    }
}
