package app.music.ui;

import app.playback.state.MusicSource;

/**
 * Any MusicSource other than CYNENIX_RADIO maps to 0, so a switch over this table only matches
 * CYNENIX_RADIO.
 */
public abstract class AudioSourceSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[MusicSource.values().length];
        try {
            iArr[MusicSource.CYNENIX_RADIO.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
