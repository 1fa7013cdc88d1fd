package strings;

/** The shrinker's outlined end of generated toString methods. */
public final class BuilderUtil {
    private BuilderUtil() {
    }

    /** Appends the last value and the closing text. */
    public static String endWithInt(StringBuilder builder, int value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }
}
