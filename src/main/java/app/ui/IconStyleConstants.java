package app.ui;

import app.filter.ResultItem;

import theme.BackgroundStyle;

/**
 * Base for result items; implements ResultItem and fixes NONE as 0.
 */
public abstract class IconStyleConstants implements ResultItem {
    public static final int NONE = 0;

    static {
        // Reads the default style so its holder class gets initialized.
        BackgroundStyle defaultStyle = BackgroundStyle.TRANSPARENT_DARK_ICONS;
    }
}
