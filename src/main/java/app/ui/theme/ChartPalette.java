/*
 * Three constant chart colours stored as packed long values: two are built from fixed literals
 * through LayoutMeasure.toColor, and the third is taken from the shared amber theme colour.
 */
package app.ui.theme;

import app.theme5.ThemeColors;

import graphics.LayoutMeasure;

public abstract class ChartPalette {

    public static final long primaryColor;
    public static final long secondaryColor;
    public static final long accentColor;

    static {
        primaryColor = LayoutMeasure.toColor(4287688336L);
        secondaryColor = LayoutMeasure.toColor(4294959242L);
        accentColor = ThemeColors.amber;
    }
}
