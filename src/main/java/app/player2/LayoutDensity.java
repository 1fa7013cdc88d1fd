/*
 * Two layout densities, COMPACT and FULL, with the entries list cached when the class loads.
 */
package app.player2;


import kotlin.enums.EnumEntries;

public enum LayoutDensity {
    COMPACT,
    FULL;
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
