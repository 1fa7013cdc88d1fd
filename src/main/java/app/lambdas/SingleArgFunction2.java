/*
 * Wraps an int and a q modifier. When invoked with a composer it calls one of three targets,
 * chosen by the constructor that built it: 0 SessionUiKt.setsLabel, 1 b0.n_2.a, 2 i0.e_2.b.
 */
package app.lambdas;

import ax.b0_2;
import app.runtime.t_2;
import o1.q;
import qx.n_2;

public final class SingleArgFunction2 implements n_2 {
    public final int caseIndex;
    public final int sizeS;
    public final q modelR;

    /**
     * None of the three constructors keeps a changed value; the first and third differ only in
     * parameter order and caseIndex.
     */
    public SingleArgFunction2(int size, q modifier, int changed) {
        this.caseIndex = 0;
        this.sizeS = size;
        this.modelR = modifier;
    }

    public SingleArgFunction2(q modifier, int size) {
        this.caseIndex = 1;
        this.modelR = modifier;
        this.sizeS = size;
    }

    public SingleArgFunction2(q modifier, int changed, int size) {
        this.caseIndex = 2;
        this.modelR = modifier;
        this.sizeS = size;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int index = this.caseIndex;
        t_2 composer = (t_2) composerObject;
        switch (index) {
            case 0: {
                int changed = c1.b_2.D(1);
                SessionUiKt.setsLabel(this.sizeS, changed, composer, this.modelR);
                return b0_2.a;
            }
            case 1: {
                // Only case 1 feeds sizeS into the changed value, ORed with 1; the other cases
                // pass sizeS as an ordinary argument and use c1.b_2.D(1).
                b0.n_2.a(this.modelR, composer, c1.b_2.D(this.sizeS | 1));
                return b0_2.a;
            }
            default: {
                int changed = c1.b_2.D(1);
                i0.e_2.b(changed, this.sizeS, composer, this.modelR);
                return b0_2.a;
            }
        }
    }
}
