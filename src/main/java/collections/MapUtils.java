/*
 * Builds an insertion-ordered map from KeyedEntry varargs, reading each entry's key and value
 * fields.
 */
package collections;

import core.KeyedEntry;
import java.util.LinkedHashMap;
import java.util.Map;

/** Kotlin's mapOf under the name the decompiled Java files call it by. */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the entries in their order; a later entry with the same key replaces an earlier one. */
    public static Map<Object, Object> mapOf(KeyedEntry... entries) {
        // A capacity of twice the entry count keeps the load under LinkedHashMap's 0.75 threshold,
        // so filling it never resizes. Zero entries give capacity 0.
        Map<Object, Object> map = new LinkedHashMap<>(entries.length * 2);
        for (KeyedEntry entry : entries) {
            map.put(entry.key, entry.value);
        }
        return map;
    }
}
