/*
 * Converts a packed 32-bit ARGB value into a Compose colour by delegating to Compose's Color
 * factory.
 */
package graphics;

import androidx.compose.ui.graphics.ColorKt;

/** Compose's Color(argb) under the name app/ui/theme/ChartPalette calls it by. */
public final class LayoutMeasure {
    private LayoutMeasure() {
    }

    /** The packed Compose colour of a 32-bit ARGB value. */
    public static long toColor(long argb) {
        return ColorKt.Color(argb);
    }
}
