/*
 * Callback that reruns SplitLayout with the composer passed in and with what was captured at
 * construction: the modifier, two k1.c_2 slots, an n_2 action and two booleans.
 */
package app.compose3;

import ax.b0_2;

import app.runtime.t_2;

import o1.q;

import qx.n_2;

public final class ComposeRunnerE implements n_2 {
    public final q modifier;
    public final k1.c_2 leading;
    public final k1.c_2 trailing;
    public final n_2 action;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int extra;

    public ComposeRunnerE(q modifier, k1.c_2 leading, k1.c_2 trailing, n_2 action, boolean firstFlag, boolean secondFlag, int changed, int extra) {
        this.modifier = modifier;
        this.leading = leading;
        this.trailing = trailing;
        this.action = action;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        t_2 composer = (t_2) composerObj;
        ((Integer) flagsObj).getClass();
        // changed | 1 sets bit 0, for example 6 becomes 7. extra is passed through untouched as
        // the last argument.
        int i = c1.b_2.D(changed | 1);
        ProfileComposables.SplitLayout(modifier, leading, trailing, action, firstFlag, secondFlag, composer, i, extra);
        return b0_2.a;
    }
}
