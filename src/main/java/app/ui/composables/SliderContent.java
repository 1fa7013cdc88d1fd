/*
 * Composable callback that renders a slider through ByteUtils.renderSlider, using its stored
 * label, change action, style, enabled flag and min and max values. It also passes the composer
 * from its first argument, the changed flags with bit 0 set and mapped by c1.b_2.D, and flagsSeed
 * unchanged as the last argument.
 */
package app.ui.composables;

import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.a_2;
import qx.n_2;
import sliders.ByteUtils;

public final class SliderContent implements n_2 {
    public final String label;
    public final a_2 onValueChange;
    public final q style;
    public final boolean enabled;
    public final float minValue;
    public final float maxValue;
    public final int changedFlags;
    public final int flagsSeed;

    public SliderContent(String label, a_2 onValueChange, q style, boolean enabled, float minValue, float maxValue, int changedFlags, int flagsSeed) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.style = style;
        this.enabled = enabled;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.changedFlags = changedFlags;
        this.flagsSeed = flagsSeed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t_2 composer = (t_2) composerArg;
        ((Integer) changedArg).intValue();
        // OR with 1 changes only even values: 4 becomes 5, while 5 stays 5.
        int updateChangedFlags = c1.b_2.D(this.changedFlags | 1);
        ByteUtils.renderSlider(this.label, this.onValueChange, this.style, this.enabled, this.minValue, this.maxValue, composer, updateChangedFlags, this.flagsSeed);
        return b0_2.a;
    }
}
