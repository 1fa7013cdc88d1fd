/*
 * An immutable bundle of what one lazy list uses together: its AppComponent state, the reverse
 * flag, content padding, a provider function, a holder and its factory, a b0_2, a scroll object,
 * an item provider and two placement values. All are stored as given.
 */
package app.lazylist;

import app.dispatch.f_2;
import app.dispatch.h_2;
import app.dispatch.x0;

import kotlin.jvm.functions.Function0;

import p00.b0_2;

public final class LazyListParams {
    public final boolean reverse;
    public final Function0 provider;
    public final o1.g_2 placementFactory;
    public final AppComponent state;
    public final x0 contentPadding;
    public final h_2  holder;
    public final f_2 holderFactory;
    public final b0_2 scope;
    public final w1.z_2 scroll;
    public final e0.h_2 itemProvider;
    public final o1.f_2 placement;

    /**
     * provider is declared as xx.u_2 but stored as Function0. Callers must pass an xx.u_2, while
     * readers see only its Function0 side.
     */
    public LazyListParams(
          AppComponent state,
            boolean reverse,
          x0  contentPadding,
            xx.u_2  provider,
            h_2  holder,
            f_2  holderFactory,
          b0_2  scope,
          w1.z_2  scroll,
          e0.h_2  itemProvider,
           o1.f_2  placement,
           o1.g_2  placementFactory) {
        super();
        this.state = state;
        this.reverse = reverse;
        this.contentPadding = contentPadding;
        this.provider = provider;
        this.holder = holder;
        this.holderFactory = holderFactory;
        this.scope = scope;
        this.scroll = scroll;
        this.itemProvider = itemProvider;
        this.placement = placement;
        this.placementFactory = placementFactory;
    }
}
