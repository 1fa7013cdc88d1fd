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

   /** Adds the boolean's hash to the running result, then multiplies by the factor. */
   public static int hashBoolean(int result, int factor, boolean value) {
      return (result + Boolean.hashCode(value)) * factor;
   }
}
