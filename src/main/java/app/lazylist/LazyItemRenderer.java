package app.lazylist;

import app.runtime.t_2;

import e0.i_2;

import k1.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Renders a single lazy list item by its global index, delegating to the
 * interval that owns the index with the index local to that interval.
 */
public final class LazyItemRenderer implements Function2 {
    public final SessionEventHandler owner;
    public final int index;

    public LazyItemRenderer(SessionEventHandler owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        t_2 composer = (t_2) p1;
        int flags = ((Number) p2).intValue();
        // Skips the body when the composer reports nothing changed, telling it to skip instead.
        if (composer.T(flags & 1, (flags & 3) != 2)) {
            SessionEventHandler p = this.owner;
            c6.o_2 items = p.scope.intervals;
            int globalIndex = this.index;

            i_2 item = items.P(globalIndex);

            // item.a is the first global index of the interval; subtracting it gives the position
            // inside it.
            int offset = item.a;
            int localIndex = globalIndex - offset;

            ((c_2) item.c.t).invoke(p.itemScope, Integer.valueOf(localIndex), composer, Integer.valueOf(0));
        } else {
            composer.W();
        }

        return Unit.INSTANCE;
    }
}
