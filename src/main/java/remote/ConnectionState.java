/*
 * The four states of a connection. ENTRIES wraps values() as an EnumEntries list and is private,
 * with no accessor here.
 */
package remote;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ConnectionState {
    ERROR,
    CONNECTING,
    CONNECTED,
    DISCONNECTED;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
