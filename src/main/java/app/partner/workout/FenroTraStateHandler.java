/*
 * Composable lambda that draws one of two partner screens for owner, passing changed flags built
 * from the constant 1. The incoming changed argument is unboxed but not used.
 */
package app.partner.workout;

import ax.b0_2;

import app.console2.BleScannerBase;

import app.runtime.t_2;

public final class FenroTraStateHandler implements qx.n_2 {
    public final int index;
    public final FenroTraScreenModel owner;

    public FenroTraStateHandler(FenroTraScreenModel owner, int flags, int index) {
        super();
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int value = this.index;
        ((Number)changed).intValue();
        // Any nonzero index draws the confirm button, and only index 0 draws the partner selection
        // screen.
        if(value != 0) {
            value = c1.b_2.D(1);
            BleScannerBase.renderConfirmButton(this.owner, ((t_2)composer), value);
        }
        else {
            value = c1.b_2.D(1);
            BleScannerBase.partnerSelectionScreen(this.owner, ((t_2)composer), value);
        }

        return b0_2.a;
    }
}
