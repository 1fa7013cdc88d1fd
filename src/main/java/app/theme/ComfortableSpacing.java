/*
 * Singleton set of larger DimensionTokens values. Every getter that takes a t_2 first calls c0 on
 * it with its own fixed key and then calls q(false) before returning, so the two calls stay
 * paired; shape() alone takes no composer. Most getters return fixed floats. Five of them
 * (elevation, badgePadding, indicatorThickness, avatarSize and progressHeight) also hand their
 * value to Placeholders.emptyBox between the two calls. Text sizes come from a_2.O or
 * Placeholders.alphaOf.
 */
package app.theme;

import app.runtime.t_2;

import androidx.compose.ui.text.font.FontWeight;

import app.theme5.ThemeColors;

import androidx.compose.ui.graphics.Color;

import a.a_2;

import util.Placeholders;

import app.designsystem.tokens.DimensionTokens;

public final class ComfortableSpacing implements DimensionTokens {

	/**
	 * The class keeps no instance state, so this one instance serves every caller.
	 */
	public static final ComfortableSpacing INSTANCE = new ComfortableSpacing();
    /**
     * Set in the static block to FontWeight.w, the same value CompactSpacing returns.
     */
    public static final FontWeight defaultShape;

	@Override
	public float strokeWidth(int index, t_2 composer) {
		composer.c0(1493633261);
		composer.q(false);
		return 2;
	}

	@Override
	public float overlapOffset(t_2 composer) {
		composer.c0(647354689);
		composer.q(false);
		// The only negative token in this set; CompactSpacing returns -4 instead.
		return -8;
	}

	@Override
	public float itemSpacing(int index, t_2 composer) {
		composer.c0(-1826952215);
		composer.q(false);
		return 12;
	}

	@Override
	public float iconSize(int index, t_2 composer) {
		composer.c0(-24521515);
		composer.q(false);
		// Nearly twice the compact set's 32.
		return 62;
	}

	@Override
	public float chipHeight(int index, t_2 composer) {
		composer.c0(-1568040049);
		composer.q(false);
		return 32;
	}

	@Override
	public Color shadowColor(t_2 composer) {
		composer.c0(686277046);
		// Black at 0.25 alpha, wrapped in Color, whereas scrimColor returns its colour as a raw
		// long.
		long color = Color.b(0.25F, ThemeColors.black);
		composer.q(false);
		return new Color(color);
	}

	@Override
	public float smallSpacing(int index, t_2 composer) {
		composer.c0(-1087999723);
		composer.q(false);
		return 8;
	}

	@Override
	public float elevation(t_2 composer) {
		composer.c0(1651789743);
        float dp = 3;
		// Placeholders.emptyBox receives the value and the composer before q(false), so that call
		// sits inside the c0/q pair; moving it after q would take it out.
		Placeholders.emptyBox(dp, composer);
		composer.q(false);
		return dp;
	}

	@Override
	public FontWeight shape() {
		return defaultShape;
	}

	@Override
	public float cornerRadius(int index, t_2 composer) {
		composer.c0(-1922321743);
		composer.q(false);
		return 6;
	}

	@Override
	public float badgePadding(t_2 composer) {
		composer.c0(1835018561);
		float dp = 10;
		// The same emptyBox step as elevation, here with 10; the compact set returns 10 without
		// it.
		Placeholders.emptyBox(dp, composer);
		composer.q(false);
		return dp;
	}

	@Override
	public float indicatorThickness(t_2 composer) {
		composer.c0(-2011662819);
        float dp = 2.5f;
		// 2.5 goes to emptyBox too; the compact set returns the same 2.5 directly.
		Placeholders.emptyBox(dp, composer);
		composer.q(false);
		return dp;
	}

	@Override
	public float thumbnailHeight(int index, t_2 composer) {
		composer.c0(-103722987);
		composer.q(false);
		// Against 90 in the compact set.
		return 148;
	}

	@Override
	public long contentColor(t_2 composer) {
		composer.c0(1716760890);
		long color = ThemeColors.white;
		composer.q(false);
		return color;
	}

	@Override
	public long bodyTextSize(t_2 composer) {
		composer.c0(997871602);
		// Unlike titleTextSize, which uses a_2.O, this size goes through Placeholders.alphaOf with
		// the composer, inside the c0/q pair.
		long color = Placeholders.alphaOf(24, composer);
		composer.q(false);
		return color;
	}

	@Override
	public float contentPadding(int index, t_2 composer) {
		composer.c0(-1345564679);
		composer.q(false);
		return 14;
	}

	@Override
	public float horizontalPadding(int index, t_2 composer) {
		composer.c0(1768453643);
		composer.q(false);
		return 20;
	}

	@Override
	public float borderWidth(int index, t_2 composer) {
		composer.c0(1336524983);
		composer.q(false);
		return 2;
	}

	@Override
	public float avatarSize(t_2 composer) {
		composer.c0(-1808892651);
        float dp = 48;
		// 48 here against 22 in the compact set, with the same emptyBox step.
		Placeholders.emptyBox(dp, composer);
		composer.q(false);
		return dp;
	}

	@Override
	public long iconTint(t_2 composer) {
		composer.c0(-1464184394);
		long color = ThemeColors.white;
		composer.q(false);
		return color;
	}

	@Override
	public float verticalPadding(int index, t_2 composer) {
		composer.c0(-1312575825);
		composer.q(false);
		return 16;
	}

	@Override
	public long titleTextSize(t_2 composer) {
		composer.c0(988009000);
		long color = a_2.O(25);
		composer.q(false);
		return color;
	}

	@Override
	public float dividerThickness(int index, t_2 composer) {
		composer.c0(1203676789);
		composer.q(false);
		return 2;
	}

	@Override
	public long headlineTextSize(t_2 composer) {
		composer.c0(-1803086982);
		long color = a_2.O(32);
		composer.q(false);
		return color;
	}

	@Override
	public long scrimColor(t_2 composer) {
		composer.c0(70650082);
		// Black at 0.7 alpha, returned as a raw long rather than wrapped in Color.
		long color = Color.b(0.7F, ThemeColors.black);
		composer.q(false);
		return color;
	}

	@Override
	public float buttonSize(int index, t_2 composer) {
		composer.c0(-1237495307);
		composer.q(false);
		return 60;
	}

	@Override
	public float sectionSpacing(int index, t_2 composer) {
		composer.c0(-972206833);
		composer.q(false);
		return 16;
	}

	@Override
	public long headerTextSize(t_2 composer) {
		composer.c0(396268356);
		// Uses alphaOf with 32, where the compact set calls a_2.O(18).
		long color = Placeholders.alphaOf(32, composer);
		composer.q(false);
		return color;
	}

	@Override
	public float progressHeight(t_2 composer) {
		composer.c0(2025109653);
        float dp = 16;
		// 16 against the compact set's 3, also passed through emptyBox.
		Placeholders.emptyBox(dp, composer);
		composer.q(false);
		return dp;
	}

	@Override
	public float cardPadding(int index, t_2 composer) {
		composer.c0(1313813013);
		composer.q(false);
		return 16;
	}

	@Override
	public long secondaryContentColor(t_2 composer) {
		composer.c0(268034508);
		// White at 0.75 alpha; the compact set uses 0.25, so the secondary colour here is more
		// opaque.
		long color = Color.b(0.75F, ThemeColors.white);
		composer.q(false);
		return color;
	}

	@Override
	public float largeIconSize(int index, t_2 composer) {
		composer.c0(-508843599);
		composer.q(false);
		return 46;
	}

	@Override
	public long displayTextSize(t_2 composer) {
		composer.c0(-146700422);
		// The largest text size in this set; the compact set uses 24.
		long color = a_2.O(50);
		composer.q(false);
		return color;
	}

	@Override
	public float gridSpacing(int index, t_2 composer) {
		composer.c0(2116239507);
		composer.q(false);
		// Against 12 in the compact set.
		return 32;
	}

	@Override
	public float labelSpacing(t_2 composer) {
		composer.c0(-1914118795);
		composer.q(false);
		return 11;
	}

	static {
		// The local shape is never read; only FontWeight.w is kept, the same shape as the compact set.
		FontWeight shape = FontWeight.r;
		defaultShape = FontWeight.w;
	}

}
