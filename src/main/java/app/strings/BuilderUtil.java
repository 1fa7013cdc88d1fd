/*
 * Static helpers that join fixed text with int or object values for toString methods, returning
 * either a finished String or a StringBuilder.
 */
package app.strings;

/**
 * Outlined string building of generated toString methods.
 */
public final class BuilderUtil {
   /**
    * Not instantiable.
    */
   private BuilderUtil() {
   }

   /** prefix + first + middle + second + suffix, e.g. "SessionInfo(id=2, userId=5)". */
   public static String formatTwoInts(String prefix, String middle, String suffix, int first, int second) {
      return prefix + first + middle + second + suffix;
   }

   /** Appends a value, a separator, a second value and a suffix: (b, 1, ", y=", 2, ", z=") adds "1, y=2, z=". */
   public static void appendIntPair(StringBuilder builder, int first, String separator, int second, String suffix) {
      builder.append(first).append(separator).append(second).append(suffix);
   }

   /** Starts a generated toString: prefix + first + middle + second + suffix. */
   public static StringBuilder startBuilder(String prefix, Object first, String middle, int second, String suffix) {
      // Returns the builder so the caller can keep appending. A null first appends the text null,
      // so ("A(x=", null, ", n=", 3, "") gives A(x=null, n=3.
      return new StringBuilder(prefix).append(first).append(middle).append(second).append(suffix);
   }
}
