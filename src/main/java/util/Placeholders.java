package util;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class Placeholders {
    public static final float[] DEFAULT_FLOATS;

    static {
        // DEFAULT_FLOATS is built once at class load, the same way SaturationSupplier builds a
        // fresh array on each call.
        float[] values = ComposeValues.newColorMatrix();
        ComposeValues.resetColorMatrix(values);
        DEFAULT_FLOATS = values;
    }

    public static final long alphaOf(float f, Composer composer) {
        // Each start group is closed immediately by endReplaceGroup so the group structure stays
        // balanced.
        composer.startReplaceGroup(-986724435);
        composer.endReplaceGroup();
        // The float is returned as sp; no composer state feeds the result.
        return TextUnitKt.getSp(f);
    }

    public static final void emptyBox(float f, Composer composer) {
        composer.startReplaceGroup(1434954499);
        composer.endReplaceGroup();
    }
}
