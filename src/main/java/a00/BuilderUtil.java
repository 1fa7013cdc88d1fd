/*
 * Joins a prefix, an int and a suffix, e.g. c(3, "count=", ")") gives "count=3)".
 */
package a00;

/**
 * Outlined string building of generated toString methods.
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** prefix + value + suffix, e.g. "Aggregate(count=3)". */
    public static String c(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
