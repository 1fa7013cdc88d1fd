/*
 * Two authentication outcomes: a wrong password, or any other failure.
 */
package app.model.status;

import kotlin.enums.EnumEntries;


public enum AuthError {
    WRONG_PASSWORD,
    UNKNOWN;

    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
