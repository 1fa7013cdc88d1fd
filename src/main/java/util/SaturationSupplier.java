package util;

import qx.a_2;

/**
 * Returns a new array-backed value on every call, so callers never share one instance.
 */
public final class SaturationSupplier implements a_2 {
    public static final SaturationSupplier INSTANCE = new SaturationSupplier();

    @Override
    public final Object invoke() {
        float[] values = w1.u_2.a();
        w1.u_2.b(values);
        return new w1.u_2(values);
    }
}
