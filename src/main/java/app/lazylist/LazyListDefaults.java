/*
 * Builds one shared ExperimentalFeatures from mostly zero or false arguments, an EmptyPlaceholder,
 * vertical orientation, a value from p00.d0_2.c, a density and an empty item list.
 * rememberLazyListState obtains an AppComponent from l1.k.c using AppComponent.saver.
 */
package app.lazylist;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import y.t0_2;

public abstract class LazyListDefaults {
    public static final ExperimentalFeatures DEFAULT_CONFIG;

    static {
        EmptyPlaceholder placeholder = new EmptyPlaceholder();

        t0_2 orientation = t0_2.Vertical;

        fx.i_2 context = fx.i_2.q;
        bw.a_2 scopeHolder = p00.d0_2.c(context);

        m3.d_2 density = u20.l_2.e();

        long constraints = m3.b_2.b(0, 0, 15);

        EmptyList emptyList = EmptyList.INSTANCE;

        ExperimentalFeatures config = new ExperimentalFeatures(
                null,
                0,
                false,
                0.0f,
                placeholder,
                0.0f,
                false,
                scopeHolder,
                density,
                constraints,
                emptyList,
                0,
                0,
                0,
                orientation,
                0,
                0);

        DEFAULT_CONFIG = config;
    }

    public static final AppComponent rememberLazyListState(c1.t_2 composer) {
        Object[] keys = new Object[0];

        f8.d0_2 saver = AppComponent.saver;

        boolean changed = composer.d(0) | composer.d(0);

        Object input = composer.Q();
        // A new ai.f_2(12) factory is created and stored in the composer only when a key check
        // reports a change or the slot still holds c1.n_2.a. It is then passed with no keys and
        // the saver to l1.k.c.
        if (changed || input == c1.n_2.a) {
            input = new ai.f_2(12);
            composer.n0(input);
        }

        return (AppComponent) l1.k.c(keys, saver, (Function0) input, composer, 0);
    }
}
