/*
 * Callback that serves two composables, chosen by which constructor built it. The first
 * constructor sets kind 0 and redraws HashTagLabel from an r_2 and a Color. The second sets kind 1
 * and redraws selectableItem from a text and an a_2 click handler. first and second are typed
 * Object because their types depend on kind, and invoke casts them back by kind.
 */
package app.compose3;

import ax.b0_2;

import app.dispatch.r_2;

import app.runtime.t_2;

import app.ui2.UiComponentsKt;

import o1.q;

import qx.a_2;
import qx.n_2;

import androidx.compose.ui.graphics.Color;

public final class ComposeRunnerF implements n_2 {
    public final int kind;

    /**
     * Each constructor pairs its kind with matching types, which is what makes the casts in invoke
     * hold: r_2 and Color for kind 0, String and a_2 for kind 1.
     */
    public final Object first;
    public final Object second;
    public final q modifier;
    public final int count;
    public final int changed;
    public final int extra;

    public ComposeRunnerF(r_2 first, q modifier, int count, Color second, int changed, int extra) {
        this.kind = 0;
        this.first = first;
        this.modifier = modifier;
        this.count = count;
        this.second = second;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        t_2 composer = (t_2) composerObj;
        switch (i) {
            case 0:
                r_2 firstValue = (r_2) this.first;
                Color secondValue = (Color) this.second;
                ((Integer) flagsObj).intValue();
                // Both branches derive flags the same way, from changed with bit 0 set, and pass
                // extra through unchanged.
                int hashTagFlags = c1.b_2.D(this.changed | 1);
                ProfileComposables.HashTagLabel(firstValue, this.modifier, this.count, secondValue, composer, hashTagFlags, this.extra);
                break;
            default:
                String text = (String) this.first;
                a_2 onClick = (a_2) this.second;
                ((Integer) flagsObj).intValue();
                int itemFlags = c1.b_2.D(this.changed | 1);
                // selectableItem takes the modifier first and the text second, unlike
                // HashTagLabel's argument order.
                UiComponentsKt.selectableItem(this.modifier, text, this.count, onClick, composer, itemFlags, this.extra);
                break;
        }
        return b0_2.a;
    }

    /**
     * Kind 1 constructor. Its argument order puts the modifier before the text, unlike the kind 0
     * constructor.
     */
    public ComposeRunnerF(q modifier, String text, int count, a_2 onClick, int changed, int extra) {
        this.kind = 1;
        this.modifier = modifier;
        this.first = text;
        this.count = count;
        this.second = onClick;
        this.changed = changed;
        this.extra = extra;
    }
}
