/*
 * Composable callback that draws a switch through SwitchComposables.render from its stored text,
 * change action, colors, checked state and animation duration. The composer comes from the first
 * argument. The changed flags get bit 0 set and pass through c1.b_2.D, and flagsSeed is passed
 * unchanged after them.
 */
package app.ui.composables;

import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.a_2;
import qx.n_2;
import switches.SwitchComposables;

public final class SwitchContent implements n_2 {
    public final String text;
    public final a_2 onCheckedChange;
    public final q colors;
    public final boolean checked;
    public final long animationDuration;
    public final int changedFlags;
    public final int flagsSeed;

    public SwitchContent(String text, a_2 onCheckedChange, q colors, boolean checked, long animationDuration, int changedFlags, int flagsSeed) {
        this.text = text;
        this.onCheckedChange = onCheckedChange;
        this.colors = colors;
        this.checked = checked;
        this.animationDuration = animationDuration;
        this.changedFlags = changedFlags;
        this.flagsSeed = flagsSeed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).intValue();
        // Forcing bit 0 means even stored flags go up by one, for example 2 becomes 3, while odd
        // flags are passed on as they are.
        int updateChangedFlags = c1.b_2.D(this.changedFlags | 1);
        SwitchComposables.render(this.text, this.onCheckedChange, this.colors, this.checked, this.animationDuration, composer, updateChangedFlags, this.flagsSeed);
        return b0_2.a;
    }
}
