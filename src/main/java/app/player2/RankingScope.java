package app.player2;

import app.console2.BleScannerBase;

import kotlin.enums.EnumEntries;

public enum RankingScope {
    AVERAGE,
    LEADERBOARD,
    SELF,
    SOLO,
    CHALLENGER;
    /**
     * Entries follow declaration order; AVERAGE is ordinal 0 and CHALLENGER is ordinal 4.
     */
    private static final EnumEntries $ENTRIES = BleScannerBase.createEnumEntries(values());
}
