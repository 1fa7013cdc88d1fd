/*
 * Composable lambda with two shapes fixed by the constructor. The RenderState constructor sets
 * type 0, which draws that state through a.a_2.a with its width and height. The b1_2 constructor
 * sets type 1, which draws WidgetsKt.Indicator. invoke treats its first argument as the composer
 * and ignores the second.
 */
package app.render;

import app.widgets.WidgetsKt;

import ax.b0_2;

import app.runtime.b1_2;
import app.runtime.t_2;

import qx.n_2;

public final class DeferredComposable implements n_2 {
    public final int type;
    public final float width;
    public final Object component1;
    public final int flags;
    public final float height;

    public DeferredComposable(float width, b1_2 component1, int flags, float height, int changed) {
        this.type = 1;
        this.width = width;
        this.component1 = component1;
        this.flags = flags;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0: {
                RenderState state = (RenderState) this.component1;
                t_2 composer = (t_2) obj;
                // Type 0 ORs 1 into the stored flags to build the changed value, while type 1
                // always uses D(55) and passes flags through as a plain Indicator argument.
                int changed = c1.b_2.D(this.flags | 1);
                a.a_2.a(state, this.width, this.height, composer, changed);
                break;
            }
            default: {
                b1_2 state = (b1_2) this.component1;
                t_2 composer = (t_2) obj;
                int changed = c1.b_2.D(55);
                WidgetsKt.Indicator(this.width, state, this.flags, this.height, composer, changed);
                break;
            }
        }
        return b0_2.a;
    }

    public DeferredComposable(RenderState component1, float width, float height, int flags) {
        this.type = 0;
        this.component1 = component1;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
