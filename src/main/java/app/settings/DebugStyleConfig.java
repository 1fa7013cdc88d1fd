package app.settings;

import app.navigation.Destination;

import theme.BackgroundStyle;

public abstract class DebugStyleConfig implements Destination {

    public static final int DEFAULT_STYLE;

    static {
        // Constant is zero; the style local is not kept.
        DEFAULT_STYLE = 0;
        BackgroundStyle style = BackgroundStyle.TRANSPARENT_DARK_ICONS;
    }
}
