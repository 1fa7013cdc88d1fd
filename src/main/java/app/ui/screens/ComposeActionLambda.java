/*
 * Callback whose kind selects one AppHelpers part to render for owner: 0 gives ScreenContent, 1
 * gives ContentLoader and any other value gives ConnectionStatusCard.
 */
package app.ui.screens;

import ax.b0_2;
import app.util.AppHelpers;
import app.runtime.t_2;

public final class ComposeActionLambda implements qx.n_2 {
    public final int $kind;
    public final AggregateAdapter owner;

    /**
     * Only kind and owner are stored; each branch computes its flags from the constant 1, not from
     * a value supplied by the caller.
     */
    public ComposeActionLambda(AggregateAdapter owner, int changed, int kind) {
        this.$kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updateChangedFlags;
        switch (this.$kind) {
            case 0:
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(1);
                AppHelpers.ScreenContent(this.owner, (t_2) composerArg, updateChangedFlags);
                return b0_2.a;
            case 1:
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(1);
                AppHelpers.ContentLoader(this.owner, (t_2) composerArg, updateChangedFlags);
                return b0_2.a;
            default:
                ((Integer) changedArg).intValue();
                updateChangedFlags = c1.b_2.D(1);
                AppHelpers.ConnectionStatusCard(this.owner, (t_2) composerArg, updateChangedFlags);
                return b0_2.a;
        }
    }
}
