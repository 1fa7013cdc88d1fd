/*
 * Supplies every DimensionTokens value from one stateless singleton. Each getter except
 * getDefaultSpacing opens a composer group with its own fixed key, computes its value, and closes
 * the group with endGroup(false) before returning, so the start and end calls stay balanced for
 * the caller. Sizes are literal floats. Some colors come from the ColorScheme read through
 * composer.consume(ColorLocals.COLOR_SCHEME), and the rest come from ByteUtils.sp applied to a
 * fixed number. The changed argument is never read.
 */
package app.designsystem.tokens;

import app.runtime.Composer;

import common.ByteUtils;

import graphics.Shape;

import layout.Spacing;

import material.ColorLocals;
import material.ColorScheme;

/**
 * Holds no instance state, so INSTANCE can be shared by all callers; results differ between calls
 * only where a color is read from the current ColorScheme.
 */
public final class DimensionTokensImpl implements DimensionTokens {
    public static final DimensionTokensImpl INSTANCE = new DimensionTokensImpl();

    /**
     * Set once in the static initializer to Spacing.DEFAULT and returned as-is by
     * getDefaultSpacing; being final, it cannot be replaced at run time.
     */
    public static final Spacing defaultSpacing;

    static {
        Spacing standard = Spacing.STANDARD;
        defaultSpacing = Spacing.DEFAULT;
    }

    @Override
    public long getAccentColor(Composer composer) {
        // Group keys are fixed and differ between getters, so a new getter needs a key of its own
        // and must keep the startGroup/endGroup pair around its whole body.
        composer.startGroup(1558957453);
        // The accent follows whatever ColorScheme the composition provides under COLOR_SCHEME, so
        // it tracks the active theme; the cast fails if another type is provided there.
        long color = ((ColorScheme) composer.consume(ColorLocals.COLOR_SCHEME)).getAccent();
        composer.endGroup(false);
        return color;
    }

    @Override
    public float getAvatarSize(int changed, Composer composer) {
        composer.startGroup(-508843599);
        // Size getters return literals that neither changed nor composer state can alter, so the
        // group only keeps the composer's start and end calls balanced.
        float size = 46;
        composer.endGroup(false);
        return size;
    }

    @Override
    public long getBackgroundColor(Composer composer) {
        composer.startGroup(899596297);
        long color = ((ColorScheme) composer.consume(ColorLocals.COLOR_SCHEME)).getBackground();
        composer.endGroup(false);
        return color;
    }

    @Override
    public float getBorderWidth(int changed, Composer composer) {
        composer.startGroup(1336524983);
        float size = 2;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getButtonHeight(int changed, Composer composer) {
        composer.startGroup(-1237495307);
        float size = 60;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getCardRadius(int changed, Composer composer) {
        composer.startGroup(2116239507);
        float size = 32;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getControlHeight(int changed, Composer composer) {
        composer.startGroup(-24521515);
        float size = 62;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getCornerRadius(int changed, Composer composer) {
        composer.startGroup(-1826952215);
        float size = 12;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getDividerHeight(Composer composer) {
        composer.startGroup(-98847504);
        // The double literal 2.5 is narrowed to float, and since 2.5 is exactly representable, no
        // precision is lost.
        float size = (float) 2.5;
        composer.endGroup(false);
        return size;
    }

    @Override
    public Spacing getDefaultSpacing() {
        return defaultSpacing;
    }

    @Override
    public long getDisabledColor(Composer composer) {
        composer.startGroup(988009000);
        // Unlike the scheme-based colors, this one comes from ByteUtils.sp applied to a fixed
        // number, so it does not change with the ColorScheme in use. getHighlightColor,
        // getHintColor, getPressedColor and getScrimColor work the same way with other numbers.
        long color = ByteUtils.sp(25);
        composer.endGroup(false);
        return color;
    }

    @Override
    public float getElevation(int changed, Composer composer) {
        composer.startGroup(1203676789);
        float size = 2;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getHorizontalPadding(int changed, Composer composer) {
        composer.startGroup(-1312575825);
        float size = 16;
        composer.endGroup(false);
        return size;
    }

    @Override
    public long getHighlightColor(Composer composer) {
        composer.startGroup(-146700422);
        long color = ByteUtils.sp(50);
        composer.endGroup(false);
        return color;
    }

    @Override
    public long getHintColor(Composer composer) {
        composer.startGroup(2066301591);
        long color = ByteUtils.sp(13);
        composer.endGroup(false);
        return color;
    }

    @Override
    public float getIconPadding(Composer composer) {
        composer.startGroup(-846241816);
        float size = 18;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getIconSize(int changed, Composer composer) {
        composer.startGroup(-1568040049);
        float size = 32;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getImageWidth(int changed, Composer composer) {
        composer.startGroup(-103722987);
        float size = 148;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getIndicatorHeight(Composer composer) {
        composer.startGroup(1515838312);
        float size = 3;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getLabelSpacing(Composer composer) {
        composer.startGroup(-1914118795);
        float size = 11;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getLineWidth(int changed, Composer composer) {
        composer.startGroup(1493633261);
        float size = 2;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getNegativeOffset(Composer composer) {
        composer.startGroup(647354689);
        // The only negative value among the tokens, so code that adds it shrinks a size or
        // position rather than growing it: 20 plus this gives 12.
        float size = -8;
        composer.endGroup(false);
        return size;
    }

    @Override
    public long getPressedColor(Composer composer) {
        composer.startGroup(-1803086982);
        long color = ByteUtils.sp(32);
        composer.endGroup(false);
        return color;
    }

    @Override
    public long getScrimColor(Composer composer) {
        composer.startGroup(648884293);
        long color = ByteUtils.sp(10);
        composer.endGroup(false);
        return color;
    }

    @Override
    public float getSectionPadding(int changed, Composer composer) {
        composer.startGroup(1313813013);
        float size = 16;
        composer.endGroup(false);
        return size;
    }

    @Override
    public Shape getShape(Composer composer) {
        composer.startGroup(330577460);
        composer.endGroup(false);
        return null;
    }

    @Override
    public float getStrokeWidth(Composer composer) {
        composer.startGroup(604192130);
        float size = (float) 3.5;
        composer.endGroup(false);
        return size;
    }

    @Override
    public long getSurfaceColor(Composer composer) {
        composer.startGroup(1144401183);
        // Reads the same background entry as getBackgroundColor, so the surface and background
        // tokens match under any scheme.
        long color = ((ColorScheme) composer.consume(ColorLocals.COLOR_SCHEME)).getBackground();
        composer.endGroup(false);
        return color;
    }

    @Override
    public long getContentColor(Composer composer) {
        composer.startGroup(63090997);
        long color = ((ColorScheme) composer.consume(ColorLocals.COLOR_SCHEME)).getBackground();
        composer.endGroup(false);
        return color;
    }

    @Override
    public float getTextSizeLarge(int changed, Composer composer) {
        composer.startGroup(1768453643);
        float size = 20;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getTextSizeSmall(int changed, Composer composer) {
        composer.startGroup(-1345564679);
        float size = 14;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getPaddingMedium(Composer composer) {
        composer.startGroup(-159726060);
        float size = 10;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getPaddingSmall(int changed, Composer composer) {
        composer.startGroup(-1087999723);
        float size = 8;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getPaddingTiny(int changed, Composer composer) {
        composer.startGroup(-1922321743);
        float size = 6;
        composer.endGroup(false);
        return size;
    }

    @Override
    public float getVerticalPadding(int changed, Composer composer) {
        composer.startGroup(-972206833);
        float size = 16;
        composer.endGroup(false);
        return size;
    }
}
