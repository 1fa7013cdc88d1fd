/*
 * defaultDuration is ThemeColors.black passed with 0.8F through RefreshHandler.withAlpha, and it
 * is computed once at class load.
 */
package app.theme2;

import app.theme5.ThemeColors;

import graphics.RefreshHandler;

public abstract class ThemeConstants {
    public static final long defaultDuration = RefreshHandler.withAlpha(0.8F, ThemeColors.black);
}
