/*
 * Shared singleton whose invoke gets an array from ComposeValues.newColorMatrix, passes it to
 * resetColorMatrix and returns it boxed by boxColorMatrix.
 */
package util;

import kotlin.jvm.functions.Function0;

public final class SaturationSupplier implements Function0 {
    public static final SaturationSupplier INSTANCE = new SaturationSupplier();

    @Override
    public final Object invoke() {
        float[] values = ComposeValues.newColorMatrix();
        ComposeValues.resetColorMatrix(values);
        return ComposeValues.boxColorMatrix(values);
    }
}
