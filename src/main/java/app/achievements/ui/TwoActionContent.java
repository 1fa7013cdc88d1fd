/*
 * Replays a stored UiComponentsKt.VideoPlayerView call with a modifier, an n0_2 value, an enabled
 * flag, an index and two Function1 callbacks whenever it is invoked with a Composer.
 */
package app.achievements.ui;

import ax.Unit;

import app.runtime.Composer;

import app.ui.util.n0_2;

import o1.Modifier;

import qx.Function1;
import qx.Function2;

public final class TwoActionContent implements Function2 {
    public final boolean enabled;
    public final int extraFlags;
    public final int index;
    public final Modifier modifier;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final n0_2 state;
    public final int changedBits;

    public TwoActionContent(Modifier modifier, n0_2 n0_2Var, boolean z, int i, Function1 function1, Function1 function12, int i2, int i3) {
        this.modifier = modifier;
        this.state = n0_2Var;
        this.enabled = z;
        this.index = i;
        this.onFirst = function1;
        this.onSecond = function12;
        this.changedBits = i2;
        this.extraFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits gains bit 0 before D; extraFlags stays as given.
        int iD = c1.b_2.D(this.changedBits | 1);
        Modifier modifier = this.modifier;
        n0_2 n0_2Var = this.state;
        boolean z = this.enabled;
        int i = this.index;
        // onFirst and onSecond are passed in constructor order as the fifth and sixth arguments,
        // so swapping them here swaps which callback the view receives.
        Function1 function1 = this.onFirst;
        Function1 function12 = this.onSecond;
        int i2 = this.extraFlags;
        UiComponentsKt.VideoPlayerView(modifier, n0_2Var, z, i, function1, function12, composer, iD, i2);
        return Unit.INSTANCE;
    }
}
