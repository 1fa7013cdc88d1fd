/*
 * Supplies the live workout screen's fixed sizes, its typography, zone dimensions and session
 * store through one interface. The int sizes are plain numbers that callers turn into dp or sp, as
 * the HUD size properties do. centerScale alone is a float factor.
 */
package app.drill;

import app.animation.SessionStore;
import app.theme3.ThemeTypography;
import app.zenvetia.ZoneDimensions;

/**
 * The fixed sizes and styles of the live workout screen's panels (ThemeValues holds the values).
 */
public interface SetupUpdateContinuation {
    ThemeTypography typography();

    ZoneDimensions zoneDimensions();

    SessionStore sessionStore();

    int hrIconSize();

    int smallSpacing();

    int itemSpacing();

    int contentPadding();

    int smallGap();

    int iconGap();

    int sessionIconSize();

    int cornerRadius();

    int captionFontSize();

    int bigFontSize();

    int sessionLabelSize();

    int horizontalPadding();

    int cardHeight();

    int verticalPadding();

    int hrHeadingIconSize();

    int sectionSpacing();

    int cardPadding();

    int controlIconSize();

    int largeSpacing();

    int homeCardButtonWidth();

    float centerScale();

    int bottomPanelHeight();

    int sessionsTopOffset();

    int progressHeight();

    int startTimeWidth();

    int endTimeWidth();
}
