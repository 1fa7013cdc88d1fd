/*
 * Maps each SignalQuality ordinal to a case number from 1 to 4 (GREAT 1, GOOD 2, MODERATE 3, POOR
 * 4), so a switch can branch on fixed ints. Ordinals not assigned here stay 0.
 */
package app.ui.navigation;

import app.model.status.SignalQuality;

public abstract class RatingSwitchMap {

    public static final int[] $SwitchMap$rating$Rating;

    static {
        int[] iArr = new int[SignalQuality.values().length];
        // Each store is guarded separately, so a constant missing from the loaded enum leaves its
        // slot at 0 instead of failing class initialization.
        try {
            iArr[SignalQuality.GREAT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[SignalQuality.GOOD.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[SignalQuality.MODERATE.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[SignalQuality.POOR.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$rating$Rating = iArr;
    }
}
