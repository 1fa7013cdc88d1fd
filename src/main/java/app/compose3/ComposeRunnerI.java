/*
 * Callback that redraws RandomItemSelector with the captured modifier and long seed. It derives
 * flags from changed with bit 0 set and passes extra through unchanged.
 */
package app.compose3;

import ax.b0_2;

import app.runtime.t_2;

import o1.q;

import qx.n_2;

public final class ComposeRunnerI implements n_2 {
    public final q modifier;
    public final long seed;
    public final int changed;
    public final int extra;

    public ComposeRunnerI(q modifier, long seed, int changed, int extra) {
        this.modifier = modifier;
        this.seed = seed;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        t_2 composer = (t_2) composerObj;
        ((Integer) flagsObj).getClass();
        int i = c1.b_2.D(changed | 1);
        ProfileComposables.RandomItemSelector(modifier, seed, composer, i, extra);
        return b0_2.a;
    }
}
