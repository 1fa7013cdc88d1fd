/*
 * Adapts a HomeViewModel into a no-argument Kotlin callback. Each invoke calls onPrimaryClick on
 * the captured view model and returns Unit, and every $kind value, including unlisted ones, leads
 * to that same call.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final HomeViewModel $complete;
    public final int $kind;

    public CallbackAction(HomeViewModel homeViewModel, int i) {
        this.$kind = i;
        this.$complete = homeViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                this.$complete.onPrimaryClick();
                return Unit.INSTANCE;
            default:
                this.$complete.onPrimaryClick();
                return Unit.INSTANCE;
        }
    }
}
