/*
 * Helpers that build toString text: one call starts the builder, and either end call appends the
 * final value and suffix and returns the string.
 */
package strings;

/** The shrinker's outlined end of generated toString methods. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Appends the last value and the closing text. */
    public static String endWithInt(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Starts a toString: the text, an int, a text, a string value and the next label. */
    public static StringBuilder beginWithIntAndString(String start, int value, String label, String text, String nextLabel) {
        // Appends in argument order: "Item(id=", 5, ", name=", "x", ", size=" gives "Item(id=5,
        // name=x, size=".
        return new StringBuilder(start).append(value).append(label).append(text).append(nextLabel);
    }

    /** Appends the last string value and the closing text. */
    public static String endWithString(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
