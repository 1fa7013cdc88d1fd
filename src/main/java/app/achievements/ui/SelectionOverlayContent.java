/*
 * Invoking it draws UiComponentsKt.ProgressBar with the stored modifier, enabled flag, index and
 * two colors, then returns Unit.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import o1.Modifier;

import qx.Function2;

public final class SelectionOverlayContent implements Function2 {
    public final int changedBits;
    public final long colorA;
    public final long colorB;
    public final boolean enabled;
    public final int extraFlags;
    public final int index;
    public final Modifier modifier;

    public SelectionOverlayContent(Modifier modifier, boolean enabled, int index, long colorA, long colorB, int changedBits, int extraFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.index = index;
        this.colorA = colorA;
        this.colorB = colorB;
        this.changedBits = changedBits;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits | 1 goes through D as the flags, so 8 becomes 9; extraFlags passes
        // unchanged.
        int iD = c1.b_2.D(this.changedBits | 1);
        Modifier modifier = this.modifier;
        boolean z = this.enabled;
        int i = this.index;
        // colorA and colorB keep their order as the fourth and fifth arguments, so swapping the
        // constructor arguments swaps the colors drawn.
        long j = this.colorA;
        long j2 = this.colorB;
        int i2 = this.extraFlags;
        UiComponentsKt.ProgressBar(modifier, z, i, j, j2, composer, iD, i2);
        return Unit.INSTANCE;
    }
}
