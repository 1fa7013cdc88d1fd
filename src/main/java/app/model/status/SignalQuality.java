package app.model.status;

import app.console2.BleScannerBase;

/**
 * Ordinals run from best to worst, from GREAT as 0 to POOR as 3.
 */
public enum SignalQuality {
    GREAT,
    GOOD,
    MODERATE,
    POOR;

    private static final ix.a_2 $ENTRIES = BleScannerBase.createEnumEntries(values());
}
