package util;

/**
 * String building helpers for the toString methods.
 */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** The value between a prefix and a suffix: (7, "A(x=", ")") gives "A(x=7)". */
    public static String concat(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** Ends a toString: the last value, then the suffix. */
    public static String finish(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
