/*
 * Singleton set of smaller DimensionTokens values, with the same getters as ComfortableSpacing.
 * Every getter that takes a t_2 calls c0 with its own fixed key and then q(false) before
 * returning; none calls Placeholders, so the only work between the two calls is building a colour
 * or a text size. Most values are below the comfortable set's (iconSize 32 against 62,
 * thumbnailHeight 90 against 148), and elevation is the exception at 4 against 3. chipHeight,
 * badgePadding, borderWidth and indicatorThickness are the same in both sets.
 */
package app.theme;

import app.runtime.t_2;

import androidx.compose.ui.text.font.FontWeight;

import app.theme5.ThemeColors;

import androidx.compose.ui.graphics.Color;

import a.a_2;

import app.designsystem.tokens.DimensionTokens;

public final class CompactSpacing implements DimensionTokens {

	/**
	 * The class keeps no instance state, so this one instance is shared.
	 */
	public static final CompactSpacing INSTANCE = new CompactSpacing();
	/**
	 * Assigned FontWeight.w in the static block, matching ComfortableSpacing.
	 */
	public static final FontWeight defaultShape;

	@Override
	public float strokeWidth(int index, t_2 composer) {
		composer.c0(-1058485607);
		composer.q(false);
		// Half the comfortable set's 2.
		return 1;
	}

	@Override
	public float overlapOffset(t_2 composer) {
		composer.c0(-1214441531);
		composer.q(false);

		// Negative like the comfortable set's -8, but half its size.
		return -4;
	}

	@Override
	public float itemSpacing(int index, t_2 composer) {
		composer.c0(282329117);
		composer.q(false);
		return 8;
	}

	@Override
	public float iconSize(int index, t_2 composer) {
		composer.c0(-1121627727);
		composer.q(false);
		return 32;
	}

	@Override
	public float chipHeight(int index, t_2 composer) {
		composer.c0(-1380816969);
		composer.q(false);
		return 32;
	}

	@Override
	public Color shadowColor(t_2 composer) {
		composer.c0(-800923022);
		// Identical to the comfortable set: black at 0.25 alpha, wrapped in Color.
		long color = Color.b(0.25F, ThemeColors.black);
		composer.q(false);
		return new Color(color);
	}

	@Override
	public float smallSpacing(int index, t_2 composer) {
		composer.c0(-1906987663);
		composer.q(false);
		return 4;
	}

	@Override
	public float elevation(t_2 composer) {
		composer.c0(1070940907);
		composer.q(false);
		// Returned directly with nothing between c0 and q; the comfortable set returns 3 and also
		// passes it to Placeholders.emptyBox.
		return 4;
	}

	@Override
	public FontWeight shape() {
		return defaultShape;
	}

	@Override
	public float cornerRadius(int index, t_2 composer) {
		composer.c0(1275392085);
		composer.q(false);
		return 4;
	}

	@Override
	public float badgePadding(t_2 composer) {
		composer.c0(1501385085);
		composer.q(false);
		return 10;
	}

	@Override
	public float indicatorThickness(t_2 composer) {
		composer.c0(-21154727);
		composer.q(false);
		// 2.5 is exactly representable, so the cast gives the same float as the comfortable set's
		// 2.5f.
		return (float) 2.5;
	}

	@Override
	public float thumbnailHeight(int index, t_2 composer) {
		composer.c0(359460465);
		composer.q(false);
		return 90;
	}

	@Override
	public long contentColor(t_2 composer) {
		composer.c0(-1815106570);
		long color = ThemeColors.white;
		composer.q(false);
		return color;
	}

	@Override
	public long bodyTextSize(t_2 composer) {
		composer.c0(740685486);
		// Every text size here comes from a_2.O; body, title and headline all use 16.
		long color = a_2.O(16);
		composer.q(false);
		return color;
	}

	@Override
	public float contentPadding(int index, t_2 composer) {
		composer.c0(602421773);
		composer.q(false);
		return 8;
	}

	@Override
	public float horizontalPadding(int index, t_2 composer) {
		composer.c0(319993275);
		composer.q(false);
		return 12;
	}

	@Override
	public float borderWidth(int index, t_2 composer) {
		composer.c0(-308220529);
		composer.q(false);
		return 2;
	}

	@Override
	public float avatarSize(t_2 composer) {
		composer.c0(-1159166127);
		composer.q(false);

		// Less than half the comfortable set's 48.
		return 22;
	}

	@Override
	public long iconTint(t_2 composer) {
		composer.c0(-658673038);
		long color = ThemeColors.white;
		composer.q(false);
		return color;
	}

	@Override
	public float verticalPadding(int index, t_2 composer) {
		composer.c0(-1366282089);
		composer.q(false);
		return 10;
	}

	@Override
	public long titleTextSize(t_2 composer) {
		composer.c0(1180184574);
		long color = a_2.O(16);
		composer.q(false);
		return color;
	}

	@Override
	public float dividerThickness(int index, t_2 composer) {
		composer.c0(-1036153839);
		composer.q(false);
		return 1;
	}

	@Override
	public long headlineTextSize(t_2 composer) {
		composer.c0(-732518292);
		long color = a_2.O(16);
		composer.q(false);
		return color;
	}

	@Override
	public long scrimColor(t_2 composer) {
		composer.c0(2078525342);
		// The black colour at 0.7 alpha is returned as a raw long, while shadowColor wraps its
		// value in Color.
		long color = Color.b(0.7F, ThemeColors.black);
		composer.q(false);
		return color;
	}

	@Override
	public float buttonSize(int index, t_2 composer) {
		composer.c0(2138075281);
		composer.q(false);
		return 36;
	}

	@Override
	public float sectionSpacing(int index, t_2 composer) {
		composer.c0(-16021961);
		composer.q(false);
		return 12;
	}

	@Override
	public long headerTextSize(t_2 composer) {
		composer.c0(-1560948992);
		// Slightly larger than the 16 used for body, title and headline.
		long color = a_2.O(18);
		composer.q(false);
		return color;
	}

	@Override
	public float progressHeight(t_2 composer) {
		composer.c0(2054259409);
		composer.q(false);
		// Much thinner than the comfortable set's 16.
		return 3;
	}

	@Override
	public float cardPadding(int index, t_2 composer) {
		composer.c0(775343217);
		composer.q(false);
		return 8;
	}

	@Override
	public long secondaryContentColor(t_2 composer) {
		composer.c0(-1939369592);
		// White at 0.25 alpha against 0.75 in the comfortable set, so secondary content here is
		// more transparent.
		long color = Color.b(0.25F, ThemeColors.white);
		composer.q(false);
		return color;
	}

	@Override
	public float largeIconSize(int index, t_2 composer) {
		composer.c0(-803989163);
		composer.q(false);
		return 28;
	}

	@Override
	public long displayTextSize(t_2 composer) {
		composer.c0(-1615481748);
		// The largest text size in this set, against 50 in the comfortable set.
		long color =  a_2.O(24);
		composer.q(false);
		return color;
	}

	@Override
	public float gridSpacing(int index, t_2 composer) {
		composer.c0(-1300714957);
		composer.q(false);
		return 12;
	}

	@Override
	public float labelSpacing(t_2 composer) {
		composer.c0(-744852207);
		composer.q(false);
		// Against 11 in the comfortable set.
		return 8;
	}

	static {
		// The local shape is never used; only FontWeight.w is kept as the shape this set returns.
		FontWeight shape = FontWeight.r;
		defaultShape = FontWeight.w;	
	}

}
