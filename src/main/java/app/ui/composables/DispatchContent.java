/*
 * Two-argument composable callback that renders one of two screens chosen by mode, passing its
 * stored visible and active flags and target. Mode 0 hands the target to
 * ComposeScreenHost.renderHost as an a_2 action. Every other mode hands it to
 * FeedbackComposables.showAnimatedPanel as a DimensionSource, so the type of the target must match
 * the mode or the cast fails.
 */
package app.ui.composables;

import app.dimens.DimensionSource;
import app.summary.FeedbackComposables;
import ax.b0_2;
import app.runtime.t_2;
import qx.a_2;
import qx.n_2;
import unnamed.ComposeScreenHost;

public final class DispatchContent implements n_2 {
    // Selects which composable is rendered
    public final int mode;
    public final boolean visible;
    public final boolean active;
    public final Object target;
    public final int changedFlags;

    public DispatchContent(boolean visible, boolean active, Object target, int changedFlags, int mode) {
        this.mode = mode;
        this.visible = visible;
        this.active = active;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of the stored changedFlags is forced on before c1.b_2.D is applied. For
                // example, stored flags of 6 become 7.
                int updateChangedFlags = c1.b_2.D(this.changedFlags | 1);
                ComposeScreenHost.renderHost(this.visible, this.active, (a_2) this.target, composer, updateChangedFlags);
                return b0_2.a;
            default:
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = c1.b_2.D(this.changedFlags | 1);
                FeedbackComposables.showAnimatedPanel(this.visible, this.active, (DimensionSource) this.target, composer2, updateChangedFlags2);
                return b0_2.a;
        }
    }
}
