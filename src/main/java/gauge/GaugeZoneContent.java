/*
 * Composable callback that calls GaugeZones.GaugeZone with the captured adapter, label style, zone
 * value and pressed state, so the Composer can re-run it with the same inputs.
 */
package gauge;

import functions.Function2;

import app.labels.LabelStyle;

import runtime.Composer;
import app.runtime.ComposerUtils;

import stdlib.Unit;

public final class GaugeZoneContent implements Function2 {
    public final AggregateAdapter adapter;
    public final LabelStyle style;
    public final float currentZone;
    public final boolean pressed;
    public final int changed;

    public GaugeZoneContent(AggregateAdapter aggregateAdapter, LabelStyle labelStyle, float f, boolean z, int i) {
        this.adapter = aggregateAdapter;
        this.style = labelStyle;
        this.currentZone = f;
        this.pressed = z;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Stored changed flags with the lowest bit set are passed on, as in the other callbacks.
        int D = ComposerUtils.updateChangedFlags(this.changed | 1);
        GaugeZones.GaugeZone(this.adapter, this.style, this.currentZone, this.pressed, composer, D);
        return Unit.INSTANCE;
    }
}
