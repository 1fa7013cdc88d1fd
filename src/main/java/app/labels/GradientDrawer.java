/*
 * Captures the arguments of one gradient drawing call and replays it when invoked with a composer,
 * returning Unit.
 */
package app.labels;

import runtime.Composer;
import app.runtime.ComposerUtils;

import base.Unit;

import surfaces.ClosableKt;

import functions.Function2;

public final /* synthetic */ class GradientDrawer implements Function2 {
    public final /* synthetic */ boolean visible;
    public final /* synthetic */ long startColor;
    public final /* synthetic */ long endColor;
    public final /* synthetic */ boolean reversed;
    public final /* synthetic */ int changedFlags;

    /**
     * The colors are stored as packed longs and passed through without conversion.
     */
    public /* synthetic */ GradientDrawer(boolean visible, long startColor, long endColor, boolean reversed, int changedFlags) {
        this.visible = visible;
        this.startColor = startColor;
        this.endColor = endColor;
        this.reversed = reversed;
        this.changedFlags = changedFlags;
    }

    @Override // functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Number) flagsArg).intValue();
        // changedFlags is ORed with 1 before updateChangedFlags. For a changedFlags of 0, the call
        // receives updateChangedFlags(1).
        ClosableKt.drawGradient(this.visible, this.startColor, this.endColor, this.reversed, composer, ComposerUtils.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
