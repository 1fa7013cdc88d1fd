/*
 * Replays a stored call to UiComponentsKt.AnimatedValue with a ProgressState, modifier, progress
 * float and ProgressBrush each time it is invoked with a Composer.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import model.ProgressState;

import o1.Modifier;

import style.ProgressBrush;

import qx.Function2;

public final class ProgressContent implements Function2 {
    public final ProgressBrush brush;
    public final int changedBits;
    public final Modifier modifier;
    public final float progress;
    public final ProgressState state;

    public ProgressContent(ProgressState progressState, Modifier modifier, float f, ProgressBrush progressBrush, int i) {
        this.state = progressState;
        this.modifier = modifier;
        this.progress = f;
        this.brush = progressBrush;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // There is no extraFlags value here; only changedBits, with bit 0 set and passed through
        // D, follows the Composer.
        int iD = c1.b_2.D(this.changedBits | 1);
        ProgressState progressState = this.state;
        Modifier modifier = this.modifier;
        float f = this.progress;
        ProgressBrush progressBrush = this.brush;
        UiComponentsKt.AnimatedValue(progressState, modifier, f, progressBrush, composer, iD);
        return Unit.INSTANCE;
    }
}
