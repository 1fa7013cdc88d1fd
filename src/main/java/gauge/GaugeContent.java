/*
 * Composable callback that redraws the gauge with the selection, colors and glow state captured at
 * creation, forwarding them to ComposeScreenHost.Gauge.
 */
package gauge;

import functions.Function2;

import runtime.Composer;
import app.runtime.ComposerUtils;

import stdlib.Unit;

import unnamed.ComposeScreenHost;

public final class GaugeContent implements Function2 {
    public final boolean selected;
    public final long arcColor;
    public final long trackColor;
    public final long labelColor;
    public final long glowColor;
    public final boolean glowEnabled;
    /**
     * Changed flags of the original call; invoke ORs in 1 before passing them on.
     */
    public final int changed;

    public GaugeContent(boolean z, long j, long j2, long j3, long j4, boolean z2, int i) {
        this.selected = z;
        this.arcColor = j;
        this.trackColor = j2;
        this.labelColor = j3;
        this.glowColor = j4;
        this.glowEnabled = z2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int D = ComposerUtils.updateChangedFlags(this.changed | 1);
        ComposeScreenHost.Gauge(this.selected, this.arcColor, this.trackColor, this.labelColor, this.glowColor, this.glowEnabled, composer, D);
        return Unit.INSTANCE;
    }
}
