package app.player2;

import app.console2.BleScannerBase;

import kotlin.enums.EnumEntries;

public enum PlaybackAction {
    PLAY,
    PAUSE,
    NEXT;
    /**
     * Entries follow declaration order, so reordering constants shifts ordinals and entry
     * positions.
     */
    private static final EnumEntries $ENTRIES = BleScannerBase.createEnumEntries(values());
}
