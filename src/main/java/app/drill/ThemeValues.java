/*
 * Supplies a constant implementation of SetupUpdateContinuation: three getters return shared
 * singleton instances and the rest return literal numbers. Nothing is computed or stored per call,
 * so every caller of INSTANCE sees the same values. Changing a number here changes it for all of
 * them.
 */
package app.drill;

import app.animation.DefaultSessionStore;
import app.animation.SessionStore;
import app.zenvetia.ZoneDimensions;
import app.theme3.DefaultTheme;
import app.theme3.ThemeTypography;

// Fixed set of theme values.
public final class ThemeValues implements SetupUpdateContinuation {

    public static final ThemeValues INSTANCE = new ThemeValues();
    public static final DefaultTheme typography = DefaultTheme.INSTANCE;
    /**
     * Holds the ZoneDimensions instance that zoneDimensions() returns.
     */
    public static final ZoneDimensions colorScheme = ZoneDimensions.instance;
    /**
     * Holds the DefaultSessionStore instance that sessionStore() returns.
     */
    public static final DefaultSessionStore shapeStyle = DefaultSessionStore.INSTANCE;

    @Override
    public ThemeTypography typography() {
        return typography;
    }

    @Override
    public ZoneDimensions zoneDimensions() {
        return colorScheme;
    }

    @Override
    public SessionStore sessionStore() {
        return shapeStyle;
    }

    @Override
    public int hrIconSize() {
        return 14;
    }

    /**
     * Several getters share a value (12, 16 and 8 each appear more than once), but each returns
     * its own literal, so editing one leaves the others unchanged.
     */
    @Override
    public int smallSpacing() {
        return 12;
    }

    @Override
    public int itemSpacing() {
        return 12;
    }

    @Override
    public int contentPadding() {
        return 16;
    }

    @Override
    public int smallGap() {
        return 8;
    }

    @Override
    public int iconGap() {
        return 8;
    }

    @Override
    public int sessionIconSize() {
        return 18;
    }

    @Override
    public int cornerRadius() {
        return 12;
    }

    @Override
    public int captionFontSize() {
        return 14;
    }

    @Override
    public int bigFontSize() {
        return 58;
    }

    @Override
    public int sessionLabelSize() {
        return 26;
    }

    @Override
    public int horizontalPadding() {
        return 16;
    }

    @Override
    public int cardHeight() {
        return 137;
    }

    @Override
    public int verticalPadding() {
        return 16;
    }

    @Override
    public int hrHeadingIconSize() {
        return 24;
    }

    @Override
    public int sectionSpacing() {
        return 32;
    }

    @Override
    public int cardPadding() {
        return 16;
    }

    @Override
    public int controlIconSize() {
        return 32;
    }

    @Override
    public int largeSpacing() {
        return 24;
    }

    @Override
    public int homeCardButtonWidth() {
        return 100;
    }

    /**
     * The only getter returning a float; all the others return int.
     */
    @Override
    public float centerScale() {
        return 0.9f;
    }

    @Override
    public int bottomPanelHeight() {
        return 80;
    }

    @Override
    public int sessionsTopOffset() {
        // The only negative value, so callers receive -16, not a magnitude.
        return -16;
    }

    @Override
    public int progressHeight() {
        return 88;
    }

    @Override
    public int startTimeWidth() {
        return 90;
    }

    @Override
    public int endTimeWidth() {
        return 130;
    }
}
