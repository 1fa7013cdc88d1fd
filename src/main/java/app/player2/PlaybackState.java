package app.player2;

import app.console2.BleScannerBase;

import kotlin.enums.EnumEntries;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    ERROR;
    /**
     * Entry order equals declaration order, so reordering changes each constant's ordinal.
     */
    private static final EnumEntries $ENTRIES = BleScannerBase.createEnumEntries(values());
}
