/*
 * Static Java helpers that mirror Kotlin collection functions. The private constructor prevents
 * instances.
 */
package collections;

import java.util.List;

/** Kotlin's collection helpers under the name the decompiled Java files call them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The list's last index (-1 when empty), as Kotlin's lastIndex. */
    public static int lastIndex(List<?> list) {
        // Works from size alone, so any List implementation gives the same result.
        return list.size() - 1;
    }

    /** A read-only list of the elements, as Kotlin's listOf. */
    public static <T> List<T> listOf(T[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
