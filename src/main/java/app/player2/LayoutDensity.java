package app.player2;

import app.console2.BleScannerBase;

import kotlin.enums.EnumEntries;

public enum LayoutDensity {
    COMPACT,
    FULL;
    /**
     * Entries follow declaration order, so COMPACT is ordinal 0 and FULL is ordinal 1.
     */
    private static final EnumEntries $ENTRIES = BleScannerBase.createEnumEntries(values());
}
