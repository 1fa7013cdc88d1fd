/*
 * A static helper that joins two ints between three strings.
 */
package app.bottomsheet;

/**
 * String building for the toString methods that import it from here.
 */
public final class BuilderUtil {
    /**
     * A private constructor, so the class is only used through its static method.
     */
    private BuilderUtil() {
    }

    /** Two values between three texts: ("R(a=", ", b=", ")", 1, 2) gives "R(a=1, b=2)". */
    public static String describe(String prefix, String separator, String suffix, int first, int second) {
        return prefix + first + separator + second + suffix;
    }
}
