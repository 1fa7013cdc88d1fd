package app.ui.helpers;

/**
 * Outlined steps of generated hashCode methods: fold one field into the running hash.
 */
public final class HashHelper {
   private HashHelper() {
   }

   /** Adds the float's hash to the running result, then multiplies by the factor. */
   public static int mix(float value, int result, int factor) {
      return (Float.hashCode(value) + result) * factor;
   }

   /** Adds the int's hash to the running result, then multiplies by the factor. */
   public static int mixInt(int value, int result, int factor) {
      return (Integer.hashCode(value) + result) * factor;
   }

   /** Same step as mixInt. */
   public static int e(int value, int result, int factor) {
      return mixInt(value, result, factor);
   }

   /** Adds the string's hash (0 for null) to the running result, then multiplies by the factor. */
   public static int g(int result, int factor, String value) {
      return ((value == null ? 0 : value.hashCode()) + result) * factor;
   }

   /** Starts a generated toString: first + a + second + b + third. */
   public static StringBuilder n(String first, String a, String second, String b, String third) {
      return new StringBuilder(first).append(a).append(second).append(b).append(third);
   }
}
