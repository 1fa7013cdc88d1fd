/*
 * Captures the arguments for DrillComposables.PageStatus and calls it when invoked with a t_2 and
 * an Integer, returning b0_2.a.
 */
package app.monitor;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import app.util2.DrillComposables;

import o1.q;

import qx.n_2;

public final class StatusLambda implements n_2 {
    public final String component1;
    public final boolean component2;
    public final boolean component3;
    public final q component4;
    public final PageInfoAdapter component5;

    /**
     * The trailing int is not stored, so the flags used in invoke do not depend on it.
     */
    public StatusLambda(PageInfoAdapter pageInfoAdapter, String str, q modifier, boolean z, boolean z2, int i) {
        this.component5 = pageInfoAdapter;
        this.component1 = str;
        this.component4 = modifier;
        this.component2 = z;
        this.component3 = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PageInfoAdapter pageInfoAdapter = this.component5;
        String str = this.component1;
        q modifier = this.component4;
        boolean z = this.component2;
        boolean z2 = this.component3;
        t_2 composer = (t_2) obj;
        ((Integer) obj2).getClass();
        // Flags are a fixed 385 passed through b_2.D; the Integer argument is only cast.
        DrillComposables.PageStatus(pageInfoAdapter, str, modifier, z, z2, composer, b_2.D(385));
        return b0_2.a;
    }
}
