package app.ui.navigation;

import rating.Rating;

/**
 * Maps Rating ordinals to switch case numbers 1 to 4; a constant with no mapping stays 0.
 */
public abstract class RatingSwitchMap {

    public static final int[] $SwitchMap$rating$Rating;

    static {
        int[] iArr = new int[Rating.values().length];
        // NoSuchFieldError is swallowed so that a constant missing from Rating leaves its slot at
        // 0 instead of failing class loading.
        try {
            iArr[Rating.GREAT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Rating.GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[Rating.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[Rating.POOR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$rating$Rating = iArr;
    }
}
