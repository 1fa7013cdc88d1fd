/*
 * Adapts a BotRouteHelper to a two-argument composable lambda. It draws BleScannerBase.SelectCard
 * with that helper, the Composer passed as the first argument and a flags value from c1.b_2.D(1),
 * then returns Unit.INSTANCE.
 */
package app.fenvozo;

import app.console2.BleScannerBase;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class BottomSheetAction implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    public final BotRouteHelper owner;

    public BottomSheetAction(BotRouteHelper botRouteHelper, int i, int variant) {
        this.variant = variant;
        this.owner = botRouteHelper;
    }

    /**
     * Both branches make the same call, so variant does not change the output, and the incoming
     * changedFlags is not read.
     */
    @Override
    public final Object invoke(Object obj, Object changedFlags) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = c1.b_2.D(1);
                BotRouteHelper botRouteHelper = this.owner;
                BleScannerBase.SelectCard(botRouteHelper, composer, changed);
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = c1.b_2.D(1);
                BotRouteHelper botRouteHelper2 = this.owner;
                BleScannerBase.SelectCard(botRouteHelper2, composer2, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
