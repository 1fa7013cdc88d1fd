/*
 * Three playback commands, PLAY, PAUSE and NEXT, with the entries list cached when the class
 * loads.
 */
package app.player2;


import kotlin.enums.EnumEntries;

public enum PlaybackAction {
    PLAY,
    PAUSE,
    NEXT;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
