/*
 * Three playback states, PLAYING, PAUSED and ERROR, with the entries list cached when the class
 * loads.
 */
package app.player2;


import kotlin.enums.EnumEntries;

public enum PlaybackState {
    PLAYING,
    PAUSED,
    ERROR;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
