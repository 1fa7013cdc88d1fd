package app.model.status;

import app.console2.BleScannerBase;

public enum AuthError {
    WRONG_PASSWORD,
    UNKNOWN;

    /**
     * Entries come from values(), so they follow the declaration order.
     */
    private static final ix.a_2 $ENTRIES = BleScannerBase.createEnumEntries(values());
}
