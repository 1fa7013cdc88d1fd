/*
 * Static wrapper around Compose's Color factory that returns the packed colour as a long.
 */
package color;

import androidx.compose.ui.graphics.ColorKt;

/** Compose's Color(argb) under the name app/zenvetia/HeartRateZones calls it by. */
public final class LayoutMeasure {
    private LayoutMeasure() {
    }

    /** The packed Compose colour of a 32-bit ARGB value. */
    public static long fromArgb(long argb) {
        return ColorKt.Color(argb);
    }
}
