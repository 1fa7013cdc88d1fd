/*
 * Composable callback that renders HomeSections for one HomeData and ConsoleState; which
 * constructor is used decides which of two rendering paths invoke takes.
 */
package app.console4;

import ax.Unit;
import qx.Function2;

public final class ConnectPromptLambda implements Function2 {
    public final int kind;
    public final HomeData data;
    public final ConsoleState state;

    public ConnectPromptLambda(HomeData data, ConsoleState consoleState) {
        this.kind = 0;
        this.data = data;
        this.state = consoleState;
    }

    /**
     * Selects kind 1 whatever int is passed; the int is not stored.
     */
    public ConnectPromptLambda(HomeData data, ConsoleState consoleState, int unused) {
        this.kind = 1;
        this.data = data;
        this.state = consoleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.kind) {
            case 0:
                c1.t_2 composer = (c1.t_2) obj;
                changed = ((Integer) obj2).intValue();
                // Bit test on the int flags: for changed = 2, changed & 1 is 0 and the low two
                // bits equal 2, so T gets (0, false). When T returns false, W is called and
                // HomeSections is skipped.
                if (!composer.T(changed & 1, (changed & 3) != 2)) {
                    composer.W();
                } else {
                    ConsoleComposables.HomeSections(this.data, this.state, composer, 0);
                }
                return Unit.INSTANCE;
            default:
                c1.t_2 composer2 = (c1.t_2) obj;
                ((Integer) obj2).getClass();
                ConsoleComposables.HomeSections(this.data, this.state, composer2, c1.b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
