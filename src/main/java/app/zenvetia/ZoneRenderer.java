/*
 * Composable callback that draws the zone indicator from a captured zone number, fraction, gauge
 * color and dimensions.
 */
package app.zenvetia;

import functions.Function2;

import runtime.Composer;
import app.runtime.ComposerUtils;

import stdlib.Unit;

import app.util.AppHelpers;

public final class ZoneRenderer implements Function2 {
    public final int zoneNumber;
    public final float zoneFraction;
    public final long gaugeColor;
    public final ZoneDimensions dimensions;

    public ZoneRenderer(int i, float f, long j, ZoneDimensions zoneDimensions, int i2) {
        this.zoneNumber = i;
        this.zoneFraction = f;
        this.gaugeColor = j;
        this.dimensions = zoneDimensions;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be the Composer; the second is cast to Integer and dereferenced,
        // so null throws.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes fresh changed flags built from 1 rather than any captured caller flags.
        int D = ComposerUtils.updateChangedFlags(1);
        AppHelpers.ZoneIndicator(this.zoneNumber, this.zoneFraction, this.gaugeColor, this.dimensions, composer, D);
        return Unit.INSTANCE;
    }
}
