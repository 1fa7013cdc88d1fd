/*
 * Calls PunchCounter.showDigits again with the value, style, color and defaults captured at
 * construction, using the Composer given as the first argument and ignoring the second. The stored
 * changed flags get their lowest bit set and pass through c1.b_2.D before the call, and Unit is
 * always returned.
 */
package analytics.pipeline;

import app.style.CounterStyle;

import ax.Unit;

import app.runtime.Composer;

import qx.Function2;

public final class CounterRestartLambda implements Function2 {
    public final int value;
    public final CounterStyle style;
    public final long color;
    public final int changed;
    public final int defaults;

    public CounterRestartLambda(int value, CounterStyle style, long color, int changed, int defaults) {
        this.value = value;
        this.style = style;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updatedFlags = c1.b_2.D(this.changed | 1);
        PunchCounter.showDigits(this.value, this.style, this.color, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
