/*
 * Four signal quality levels declared from GREAT down to POOR, so ordinal order follows quality.
 */
package app.model.status;

import kotlin.enums.EnumEntries;


public enum SignalQuality {
    GREAT,
    GOOD,
    MODERATE,
    POOR;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
