/*
 * Captures the arguments of a q0_2.g call so it can be replayed later as a composable given a
 * composer and an integer. Each call passes the captured values unchanged with the new composer.
 * changed gets its lowest bit forced on and, like defaultBits, goes through c1.b_2.D. kind is
 * passed on as the final argument.
 */
package app.lazylist;

import app.dispatch.x0;

import app.runtime.t_2;

import app.util2.q0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import y.g0_2;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final o1.q modifier;
    public final AppComponent component;
    public final x0 padding;
    public final boolean enabled;
    public final g0_2 style;
    public final boolean visible;
    public final w.i_2 colors;
    public final o1.f_2 holder;
    public final b0.h_2 spec;
    public final o1.g_2 factory;
    public final b0.f_2 specFactory;
    public final Function1 onClick;
    public final int changed;
    public final int defaultBits;

    /**
     * kind is the last constructor parameter. Here it does not pick a branch; it is simply the
     * last value handed to q0_2.g.
     */
    public ContentLambda(
        o1.q modifier,
        AppComponent component,
        x0 padding,
        boolean enabled,
        g0_2 style,
        boolean visible,
        w.i_2 colors,
        o1.f_2 holder,
        b0.h_2 spec,
        o1.g_2 factory,
        b0.f_2 specFactory,
        Function1 onClick,
        int changed,
        int defaultBits,
        int kind
    ) {
        this.kind  = kind;
        this.modifier  = modifier;
        this.component = component;
        this.padding = padding;
        this.enabled  = enabled;
        this.style  = style;
        this.visible = visible;
        this.colors = colors;
        this.holder = holder;
        this.spec =  spec;
        this.factory = factory;
        this.specFactory = specFactory;
        this.onClick  = onClick;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {

        t_2 composer = (t_2) arg1;
        ((Number) arg2).intValue();
        // OR-ing 1 sets the low bit before D and keeps the rest of the mask; for example, changed
        // 6 becomes 7.
        int changedFlags = c1.b_2.D(changed | 1);
        int defaultFlags = c1.b_2.D(defaultBits);
        q0_2.g(modifier, component, padding, enabled, style, visible, colors, holder, spec, factory, specFactory, onClick, composer, changedFlags, defaultFlags, kind);
        return Unit.INSTANCE;
    }
}
