/*
 * Five ranking scopes, from AVERAGE to CHALLENGER, with the entries list cached when the class
 * loads.
 */
package app.player2;


import kotlin.enums.EnumEntries;

public enum RankingScope {
    AVERAGE,
    LEADERBOARD,
    SELF,
    SOLO,
    CHALLENGER;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
