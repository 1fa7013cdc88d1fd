/*
 * Adapts ItemListController commands to a one-argument callback: the kind fixed at construction
 * chooses between retrying and removing the entry at an Integer index, and each call returns Unit.
 */
package app.filter2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function1 {

    public final int kind;
    public final ItemListController controller;

    public CallbackAction(ItemListController itemListController, int kind) {
        this.kind = kind;
        this.controller = itemListController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.controller.retry();
                break;
            // Every kind other than 0 lands here, so the argument must then be an Integer or the
            // cast fails.
            default:
                this.controller.removeAt(((Integer) obj).intValue());
                break;
        }
        return Unit.INSTANCE;
    }
}
