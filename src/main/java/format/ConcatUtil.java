/*
 * Builds the text of toString methods in a StringBuilder.
 */
package format;

/** The shrinker's outlined string building of generated toString methods. */
public final class ConcatUtil {
    private ConcatUtil() {
    }

    /** prefix, first, middle, second, then suffix, left open for more. */
    public static StringBuilder twoInts(String prefix, String middle, String suffix, int first, int second) {
        // For example, twoInts("Size(w=", ", h=", ")", 3, 4) yields "Size(w=3, h=4)".
        return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
