/*
 * Compose callback bound to an AnnualUpgradeViewModel, where kind picks the screen to render: 0
 * renders AnnualUpgradeContent, 1 ContactSupportContent and any other value PurchaseStatusContent.
 */
package app.membership;

import kotlin.Unit;

import app.runtime.b_2;
import app.runtime.t_2;

import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {

    public final int kind;
	public final AnnualUpgradeViewModel owner;

    public DispatchAction(AnnualUpgradeViewModel annualUpgradeViewModel, int i, int kind) {
        this.kind = kind;
        this.owner = annualUpgradeViewModel;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer is cast to t_2, and changed must be a Number or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ((Number) changed).intValue();
                // Each branch passes the same owner and b_2.D(1) and returns Unit.
                AnnualUpgradeScreens.AnnualUpgradeContent(this.owner, (t_2) composer, b_2.D(1));
                return Unit.INSTANCE;
            case 1:
                ((Number) changed).intValue();
                AnnualUpgradeScreens.ContactSupportContent(this.owner, (t_2) composer, b_2.D(1));
                return Unit.INSTANCE;
            default:
                ((Number) changed).intValue();
                AnnualUpgradeScreens.PurchaseStatusContent(this.owner, (t_2) composer, b_2.D(1));
                return Unit.INSTANCE;
        }
    }
}
