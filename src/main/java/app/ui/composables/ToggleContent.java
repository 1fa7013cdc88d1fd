/*
 * Composable callback that renders one of two toggle rows chosen by mode. Mode 0 calls
 * FieldFilter.renderToggle, and any other mode calls FlowHelper.renderToggleRow, each with the
 * stored visible flag and click action.
 */
package app.ui.composables;

import app.ui.onboarding.FlowHelper;
import ax.b0_2;
import app.runtime.t_2;
import qx.a_2;
import qx.n_2;
import toggles.FieldFilter;

public final class ToggleContent implements n_2 {
    // Selects which composable is rendered
    public final int mode;
    public final boolean visible;
    public final a_2 onClick;
    public final int changedFlags;

    public ToggleContent(boolean visible, a_2 onClick, int changedFlags, int mode) {
        this.mode = mode;
        this.visible = visible;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                t_2 composer = (t_2) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = c1.b_2.D(this.changedFlags | 1);
                // Both renderers take the changed flags and the composer first and the click
                // action and visible flag last, the reverse of the field order. Bit 0 of the flags
                // is forced on first, so stored flags of 2 become 3.
                FieldFilter.renderToggle(updateChangedFlags, composer, this.onClick, this.visible);
                return b0_2.a;
            default:
                t_2 composer2 = (t_2) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags2 = c1.b_2.D(this.changedFlags | 1);
                FlowHelper.renderToggleRow(updateChangedFlags2, composer2, this.onClick, this.visible);
                return b0_2.a;
        }
    }
}
