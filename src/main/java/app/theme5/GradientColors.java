/*
 * Two gradient colours, start and end, fixed in the static block when the class first initialises.
 */
package app.theme5;

import androidx.compose.ui.graphics.ColorKt;

public abstract class GradientColors {
    public static final long start;
    public static final long end;

    static {
        ColorKt.Color(4283491266L);
        start = ColorKt.Color(4291491564L);
        ColorKt.Color(4280775008L);
        ColorKt.Color(4292297981L);
        end = ColorKt.Color(4294917180L);
        ColorKt.Color(4283076834L);
    }
}
