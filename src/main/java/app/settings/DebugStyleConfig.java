/*
 * Declares an abstract ResultItem with a DEFAULT_STYLE constant of 0, set in a static initializer.
 */
package app.settings;

import app.filter.ResultItem;

import theme.BackgroundStyle;

public abstract class DebugStyleConfig implements ResultItem {

    public static final int DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = 0;
        BackgroundStyle style = BackgroundStyle.TRANSPARENT_DARK_ICONS;
    }
}
