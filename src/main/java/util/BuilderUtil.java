/*
 * Static string helpers that toString methods chain: appendPair adds middle fields to a
 * StringBuilder, finish adds the last value and suffix, and concat formats a single field.
 */
package util;

/**
 * String building helpers for the toString methods.
 */
public final class BuilderUtil {
    /**
     * A private constructor, so the class is never instantiated and only serves its static
     * methods.
     */
    private BuilderUtil() {
    }

    /** The value between a prefix and a suffix: (7, "A(x=", ")") gives "A(x=7)". */
    public static String concat(int value, String prefix, String suffix) {
        // Java string concatenation prints a null prefix or suffix as the text null.
        return prefix + value + suffix;
    }

    /** Ends a toString: the last value, then the suffix. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        // Returns the whole builder's text, so it has to be the last call on that builder.
        return builder.append(value).append(suffix).toString();
    }

    /** Appends a value, a separator, a second value and a suffix: (b, 1, ", y=", 2, ", z=") adds "1, y=2, z=". */
    public static void appendPair(StringBuilder builder, Object first, String separator, Object second, String suffix) {
        builder.append(first).append(separator).append(second).append(suffix);
    }
}
