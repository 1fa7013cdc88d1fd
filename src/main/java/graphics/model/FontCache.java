package graphics.model;

import r.s_2;

import v9.a_2;

/** Looks up cached entries by string key. */
public final class FontCache {

	public final s_2 fonts;

	public FontCache() {
		// The cache is built with a capacity argument of 20.
		this.fonts = new s_2(20);
	}

	public static final FontCache INSTANCE = new FontCache();

	/**
	 * A null key returns null without touching the cache.
	 */
	public a_2 getFont(String key) {
		if (key == null)
			return null;
		return (a_2) this.fonts.get(key);
	}
}
