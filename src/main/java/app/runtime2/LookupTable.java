package app.runtime2;

/**
 * Compiler generated switch mapping table for an enum
 */
public abstract class LookupTable {

    public static final int[] table;

    static {
        // One slot per enum ordinal; ordinals not set below stay 0.
        final int[] items = new int[enums.Ordinals.values(9).length];
        try {
            items[4] = 1;
        } catch (NoSuchFieldError ignored) {
            // item unsupported on this runtime
        }
        table = items;
    }
}
