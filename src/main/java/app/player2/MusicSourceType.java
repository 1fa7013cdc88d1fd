/*
 * Two music source choices, RADIO and NO_MUSIC, with the entries list cached when the class loads.
 */
package app.player2;


import kotlin.enums.EnumEntries;

public enum MusicSourceType {
    RADIO,
    NO_MUSIC;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
