package app.music.ui;

import app.playback.state.PlayerState;

/**
 * Only PLAYING maps to 1; every other state maps to 0.
 */
public abstract class PlaybackStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PlayerState.values().length];
        try {
            iArr[PlayerState.PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
