/*
 * A plain immutable pair; both fields are set once and may hold null.
 */
package core;

/**
 * One key and its value, as the decompiled tables pair them (Kotlin's `key to value`);
 * collections.MapUtils.mapOf makes a map of them.
 */
public final class KeyedEntry {
    public final Object key;
    public final Object value;

    /**
     * Keeps the given references as they are.
     */
    public KeyedEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
