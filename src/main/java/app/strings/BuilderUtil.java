package app.strings;

/**
 * Outlined string building of generated toString methods.
 */
public final class BuilderUtil {
   private BuilderUtil() {
   }

   /** prefix + first + middle + second + suffix, e.g. "SessionInfo(id=2, userId=5)". */
   public static String formatTwoInts(String prefix, String middle, String suffix, int first, int second) {
      return prefix + first + middle + second + suffix;
   }
}
