/*
 * Builds an int table sized to DisplayMode.values() and sets slots 1, 2 and 3 to 1, 2 and 3; slot
 * 0 stays 0.
 */
package util;

public abstract class ThemeSwitchMap {
	public static final int[] $SwitchMap$util$DisplayMode;
	
	static {
		int[] mapping = new int[DisplayMode.values().length];
		$SwitchMap$util$DisplayMode = mapping;

		try {
			DisplayMode mode = DisplayMode.DEFAULT;
			// The slots are fixed indexes, not ordinals, and each try reads DisplayMode.DEFAULT
			// before its write.
			mapping[1] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			DisplayMode mode = DisplayMode.DEFAULT;
			mapping[2] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			DisplayMode mode = DisplayMode.DEFAULT;
			mapping[3] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
