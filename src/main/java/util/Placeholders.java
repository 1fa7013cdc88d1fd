package util;

import app.runtime.t_2;

public abstract class Placeholders {
    public static final float[] DEFAULT_FLOATS;

    static {
        // DEFAULT_FLOATS is built once at class load, the same way SaturationSupplier builds a
        // fresh array on each call.
        float[] values = w1.u_2.a();
        w1.u_2.b(values);
        DEFAULT_FLOATS = values;
    }

    public static final long alphaOf(float f, t_2 composer) {
        // Each start group is closed immediately by q(false) so the group structure stays
        // balanced.
        composer.c0(-986724435);
        composer.q(false);
        // The float and a fixed long are passed to R; no composer state feeds the result.
        return a.a_2.R(f, 4294967296L);
    }

    public static final void emptyBox(float f, t_2 composer) {
        composer.c0(1434954499);
        composer.q(false);
    }
}
