/*
 * Static helpers for hashCode, toString and Apollo JSON writing, each doing one step that a caller
 * repeats per field. Every hash step returns (result + hash(value)) * factor, so a caller threads
 * its running total through one call per field. Int arithmetic wraps on overflow instead of
 * failing. Many methods repeat another's step under a different name or argument order.
 */
package app.ui.helpers;

import com.apollographql.apollo.api.Adapter;
import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.JsonWriter;

import java.io.IOException;

/**
 * Outlined steps of generated hashCode methods: fold one field into the running hash.
 */
public final class HashHelper {
   private HashHelper() {
   }

   /** Adds the float's hash to the running result, then multiplies by the factor. */
   public static int mix(float value, int result, int factor) {
      // Float.hashCode is the float's bit pattern, so all NaNs hash alike while 0.0f and -0.0f
      // differ. For 1.0f (1065353216), result 0 and factor 31, the product wraps to -1333788672.
      return (Float.hashCode(value) + result) * factor;
   }

   /** Adds the boolean's hash to the running result, then multiplies by the factor. */
   public static int hashBoolean(int result, int factor, boolean value) {
      // true adds 1231 and false adds 1237, so result 0, factor 31 and true give 38161.
      return (result + Boolean.hashCode(value)) * factor;
   }

   /** Adds the long's hash to the running result, then multiplies by the factor. */
   public static int hashLong(int result, int factor, long value) {
      // Long.hashCode XORs the high and low halves, so 1L and 1L << 32 both add 1.
      return (result + Long.hashCode(value)) * factor;
   }

   /** Adds the int's hash to the running result, then multiplies by the factor. */
   public static int mixInt(int value, int result, int factor) {
      // Integer.hashCode is the value itself, so value 5, result 1 and factor 31 give 186.
      return (Integer.hashCode(value) + result) * factor;
   }

   /** Same step as mixInt, under the name ConsoleInstructionsScreenData calls. */
   public static int hashInt(int value, int result, int factor) {
      return mixInt(value, result, factor);
   }

   /** Same step as mixInt. */
   public static int e(int value, int result, int factor) {
      return mixInt(value, result, factor);
   }

   /** Adds the string's hash (0 for null) to the running result, then multiplies by the factor. */
   public static int g(int result, int factor, String value) {
      // Null adds 0, so with result 0 the step returns 0 whatever the factor.
      return ((value == null ? 0 : value.hashCode()) + result) * factor;
   }

   /** Adds the string's hash to the running result, then multiplies by the factor. */
   public static int combineHash(int result, int factor, String value) {
      // value must be non-null: null throws NullPointerException, where g would add 0.
      return (value.hashCode() + result) * factor;
   }

   /** Starts a generated toString: first + a + second + b + third. */
   public static StringBuilder n(String first, String a, String second, String b, String third) {
      // Returns the builder for further appends. A null argument appears as the text null.
      return new StringBuilder(first).append(a).append(second).append(b).append(third);
   }

   /**
    * Reports a failure to the logger and gives a failed kotlin.Result of the cause, for a caller
    * that returns the outcome instead of throwing.
    */
   @SuppressWarnings("unchecked")
   public static <T> T reportError(app.logging.BreadcrumbLogger logger, Throwable reported, Throwable cause) {
      // reported goes only to the logger and cause only into the Result, so the two may differ.
      logger.reportException(reported);
      // failedResult returns the Result boxed as Any. The cast to T is unchecked, so a mismatch
      // surfaces only where the caller uses the value.
      return (T) FailedResultKt.failedResult(cause);
   }

   /** Adds the value's hash (0 for null) to the running result, then multiplies by the factor. */
   public static int mixHashValue(Object value, int result, int factor) {
      return ((value == null ? 0 : value.hashCode()) + result) * factor;
   }

   /** Same step as mixHashValue. */
   public static int hashStep(Object value, int result, int factor) {
      return mixHashValue(value, result, factor);
   }

   /** The running hash of a name: (result + its hash) * factor, as g gives it. */
   public static int mixHash(int result, int factor, String value) {
      return g(result, factor, value);
   }

   /** Same step as g. */
   public static int mixString(int result, int factor, String value) {
      return g(result, factor, value);
   }

   /** Starts a generated toString: first + a + second + b + third. */
   public static StringBuilder startToString(String first, Object a, String second, Object b, String third) {
      // Object arguments go through String.valueOf, so null prints as null and anything else
      // prints its toString.
      return new StringBuilder(first).append(a).append(second).append(b).append(third);
   }

   /** Continues a generated toString: a + label + b + nextLabel. */
   public static void appendFields(StringBuilder sb, Object a, String label, Object b, String nextLabel) {
      // Changes the caller's builder in place and returns nothing.
      sb.append(a).append(label).append(b).append(nextLabel);
   }

   /** Writes the value with its adapter, then the name of the field that follows. */
   public static <T> void writeAndName(T value, Adapter<T> adapter, JsonWriter writer, CustomScalarAdapters customScalarAdapters, String nextName) throws IOException {
      // Writes the current value, then the next field's name, so the first name comes before the
      // first call and the last value needs no call.
      adapter.toJson(writer, customScalarAdapters, value);
      writer.name(nextName);
   }

   /** Same as writeAndName. */
   public static <T> void writeField(T value, Adapter<T> adapter, JsonWriter writer, CustomScalarAdapters customScalarAdapters, String nextName) throws IOException {
      writeAndName(value, adapter, writer, customScalarAdapters, nextName);
   }

   /** Same step as mix: adds the float's hash to the running result, then multiplies by the factor. */
   public static int mixFloat(float value, int result, int factor) {
      return mix(value, result, factor);
   }

   /** Same step as mixInt, for the int fields of the generated hashCode methods. */
   public static int combineHash(int value, int result, int factor) {
      // Overloads combineHash by parameter types: here the int value comes first, while the String
      // overload takes it last.
      return mixInt(value, result, factor);
   }

   /** Same step as g: adds the string's hash (0 for null) to the running result, then multiplies by the factor. */
   public static int mixValue(int result, int factor, String value) {
      return g(result, factor, value);
   }

   /** Same step as hashBoolean. */
   public static int mixBoolean(int result, int factor, boolean value) {
      return hashBoolean(result, factor, value);
   }

   /** Reports a failure as {@link #reportError} does (the names the recommendations and promo cards services call). */
   public static <T> T logError(app.logging.BreadcrumbLogger logger, Throwable reported, Throwable cause) {
      return reportError(logger, reported, cause);
   }

   /** Reports a failure as {@link #reportError} does. */
   public static <T> T logFailure(app.logging.BreadcrumbLogger logger, Throwable reported, Throwable cause) {
      return reportError(logger, reported, cause);
   }
}
