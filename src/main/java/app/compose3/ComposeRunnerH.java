/*
 * Callback that draws one of three composables, chosen by kind, each taking only a modifier: 0
 * gives ActionButton, 1 gives loadingIndicator and any other value gives WelcomeTitle. The changed
 * constructor argument is dropped, and in every branch the flags come from the constant 1.
 */
package app.compose3;

import ax.b0_2;

import app.runtime.t_2;

import app.ui2.UiComponentsKt;
import app.welcome.WelcomeScreenKt;

import o1.q;

import qx.n_2;

public final class ComposeRunnerH implements n_2 {
    public final q modifier;
    public final int kind;

    public ComposeRunnerH(q modifier, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        t_2 composer = (t_2) composerObj;
        ((Integer) flagsObj).getClass();
        switch (i) {
            case 0:
                int actionFlags = c1.b_2.D(1);
                ProfileComposables.ActionButton(this.modifier, composer, actionFlags);
                // Returning here and breaking out in the other cases lead to the same result
                // value.
                return b0_2.a;
            case 1:
                int loadingFlags = c1.b_2.D(1);
                UiComponentsKt.loadingIndicator(this.modifier, composer, loadingFlags);
                break;
            default:
                int titleFlags = c1.b_2.D(1);
                WelcomeScreenKt.WelcomeTitle(this.modifier, composer, titleFlags);
                break;
        }
        return b0_2.a;
    }
}
