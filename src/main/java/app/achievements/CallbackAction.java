/*
 * Defers a badge action: invoke hands the stored Badge to the stored one-argument callback and
 * returns Unit, so a badge-specific call can be passed wherever a no-argument function is
 * expected.
 */
package app.achievements;

import kotlin.Unit;

import app.model.badge.Badge;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Badge value;

    public CallbackAction(Function1 function1, Badge badge, int i) {
        this.kind = i;
        this.callback = function1;
        this.value = badge;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every value of kind, unknown ones included, ends in the same callback.invoke(value) call
        // before returning Unit.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                break;
            case 1:
                this.callback.invoke(this.value);
                break;
            default:
                this.callback.invoke(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
