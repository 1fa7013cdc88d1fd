/*
 * Calls a stored Function1 with an int derived from the stored value, returning Unit. Type 0
 * passes the value plus one, so 4 becomes 5, and every other type passes the value unchanged.
 */
package app.feedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallback implements Function0 {
    public final Function1 callback;
    public final int value;
    public final int type;

    public IntCallback(Function1 function1, int i, int i2) {
        this.type = i2;
        this.callback = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // Plain int addition, so Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                this.callback.invoke(Integer.valueOf(this.value + 1));
                break;
            case 1:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.callback.invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
