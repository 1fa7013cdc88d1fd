package app.permissions;

import app.filter.ResultItem;

import theme.BackgroundStyle;


/**
 * Carries no members beyond the constant; its static block ties BackgroundStyle loading to this
 * class.
 */
public abstract class StatusBarTheme implements ResultItem {
    public static final int MODE_DEFAULT;

    static {
        MODE_DEFAULT = 0;
        // Reading the style makes BackgroundStyle load together with this class.
        BackgroundStyle style = BackgroundStyle.TRANSPARENT_DARK_ICONS;
    }
}
