/*
 * Captures the arguments of one of two p0_2 composable calls and replays them when invoked with a
 * composer and an integer. first and second hold values that depend on kind: kind 0 casts them to
 * b0.h_2 and o1.f_2 and calls p0_2.d, while any other kind casts them to b0.f_2 and o1.g_2 and
 * calls p0_2.g. Both branches pass changed with its low bit forced on through c1.b_2.D.
 */
package app.lazylist;

import app.dispatch.x0;

import app.runtime.t_2;

import app.util2.p0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y.g0_2;

public final class LayoutCallback implements Function2 {
    public final int kind;
    public final o1.q modifier;
    public final AppComponent component;
    public final x0 padding;
    /**
     * Typed only as Object; the branch taken in invoke decides the cast, so these two must match
     * kind or invoke throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final g0_2 style;
    public final boolean enabled;
    public final w.i_2 colors;
    public final Function1 onClick;
    public final int changed;
    public final int defaultBits;

    public LayoutCallback(
        o1.q modifier,
        AppComponent component,
        x0 padding,
        Object first,
        Object second,
        g0_2 style,
        boolean enabled,
        w.i_2 colors,
        Function1 onClick,
        int changed,
        int defaultBits,
        int kind
    ) {
        this.modifier = modifier;
        this.component = component;
        this.padding = padding;
        this.first = first;
        this.second = second;
        this.style = style;
        this.enabled = enabled;
        this.colors = colors;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultBits = defaultBits;
        this.kind =  kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                // Within this branch the local colors hides the field, so the w.i_2 field has to
                // be passed as this.colors.
                b0.h_2 colors = (b0.h_2) this.first;
                o1.f_2 color = (o1.f_2) this.second;
                t_2 composer = (t_2) p1;
                ((Number) p2).intValue();
                int changedFlags = c1.b_2.D(this.changed | 1);
                // defaultBits goes through as is, not wrapped in c1.b_2.D as it is in
                // ContentLambda.
                p0_2.d(modifier, component, padding, colors, color, style, enabled, this.colors, onClick, composer, changedFlags, this.defaultBits);
                break;
            }

            default: {
                b0.f_2 color = (b0.f_2) this.first;
                o1.g_2 colors = (o1.g_2) this.second;
                t_2 composer = (t_2) p1;
                ((Number) p2).intValue();
                int changedFlags = c1.b_2.D(this.changed | 1);
                p0_2.g(modifier, component, padding, color, colors, style, enabled, this.colors, onClick, composer, changedFlags, this.defaultBits);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
