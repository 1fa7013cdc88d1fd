/*
 * Declares the design-system tokens as getters: sizes and offsets as float, colors as long, plus
 * one Shape and one Spacing. Every getter except getDefaultSpacing takes the Composer of the
 * running composition, and 17 of them also take an int named changed. DimensionTokensImpl supplies
 * the values, mostly as fixed numbers.
 */
package app.designsystem.tokens;

import app.runtime.Composer;

import graphics.Shape;

import layout.Spacing;

public interface DimensionTokens {

	/**
	 * The changed flags are accepted, but the implementation never reads them, so any value gives
	 * the same result.
	 */
	float getLineWidth(int changed, Composer composer);

	float getNegativeOffset(Composer composer);

	float getCornerRadius(int changed, Composer composer);

	float getControlHeight(int changed, Composer composer);

	float getIconSize(int changed, Composer composer);

	Shape getShape(Composer composer);

	float getPaddingSmall(int changed, Composer composer);

	float getStrokeWidth(Composer composer);

	/**
	 * This is the only getter that needs no Composer, because its value is a static field that is
	 * not read inside a composition.
	 */
	Spacing getDefaultSpacing();

	float getPaddingTiny(int changed, Composer composer);

	float getPaddingMedium(Composer composer);

	float getDividerHeight(Composer composer);

	float getImageWidth(int changed, Composer composer);

	long getAccentColor(Composer composer);

	long getScrimColor(Composer composer);

	float getTextSizeSmall(int changed, Composer composer);

	float getTextSizeLarge(int changed, Composer composer);

	float getBorderWidth(int changed, Composer composer);

	float getIconPadding(Composer composer);

	long getBackgroundColor(Composer composer);

	float getHorizontalPadding(int changed, Composer composer);

	long getDisabledColor(Composer composer);

	float getElevation(int changed, Composer composer);

	long getPressedColor(Composer composer);

	long getContentColor(Composer composer);

	float getButtonHeight(int changed, Composer composer);

	float getVerticalPadding(int changed, Composer composer);

	long getHintColor(Composer composer);

	float getIndicatorHeight(Composer composer);

	float getSectionPadding(int changed, Composer composer);

	long getSurfaceColor(Composer composer);

	float getAvatarSize(int changed, Composer composer);

	long getHighlightColor(Composer composer);

	float getCardRadius(int changed, Composer composer);

	float getLabelSpacing(Composer composer);
}
