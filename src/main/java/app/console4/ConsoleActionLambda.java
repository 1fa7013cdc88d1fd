/*
 * Composable callback that draws an ActionButton from a stored Integer value and a Function0
 * action, passing c1.b_2.D(1) with them.
 */
package app.console4;

import ax.Unit;
import qx.Function0;
import qx.Function2;

public final class ConsoleActionLambda implements Function2 {
    public final Function0 action;
    public final int kind;
    public final Integer value;

    public ConsoleActionLambda(Integer value, Function0 action, int unused, int kind) {
        this.kind = kind;
        this.value = value;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        c1.t_2 composer = (c1.t_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                ConsoleComposables.ActionButton(this.value, this.action, composer, c1.b_2.D(1));
                break;
            default:
                ConsoleComposables.ActionButton(this.value, this.action, composer, c1.b_2.D(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
