/*
 * Supplier over a q1 state that picks its read by type: types 0, 2, 4 and 6 return d.getValue(),
 * and every other type, including values outside 0 to 6, returns f().
 */
package app.render;

import qx.a_2;

import u.q1;

public final class StateSupplier implements a_2 {
    public final int type;
    public final q1 component2;

    public StateSupplier(q1 state, int type) {
        this.type = type;
        this.component2 = state;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // For example, type 4 reads d.getValue() and type 5 calls f().
                return this.component2.d.getValue();
            case 1:
                return this.component2.f();
            case 2:
                return this.component2.d.getValue();
            case 3:
                return this.component2.f();
            case 4:
                return this.component2.d.getValue();
            case 5:
                return this.component2.f();
            case 6:
                return this.component2.d.getValue();
            default:
                return this.component2.f();
        }
    }
}
