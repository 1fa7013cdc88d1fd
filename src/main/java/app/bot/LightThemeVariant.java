package app.bot;

import app.filter.ResultItem;

import theme.BackgroundStyle;

import theme.ThemeVariant;

/**
 * Static block reads LIGHT_VARIANT only to load BackgroundStyle alongside this class.
 */
public abstract class LightThemeVariant implements ResultItem {
    public static final int MODE_DEFAULT;

    static {
        MODE_DEFAULT = 0;
        // Reading the variant makes BackgroundStyle load together with this class.
        ThemeVariant variant = BackgroundStyle.LIGHT_VARIANT;
    }
}
