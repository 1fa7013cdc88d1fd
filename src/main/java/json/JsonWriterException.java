/*
 * Exception carrying a message and an optional cause, both passed straight to the m0_2 superclass.
 */
package json;

import io.ktor.utils.io.m0_2;

public final class JsonWriterException extends m0_2 {
   // No stack trace is captured.
   @Override
   public final synchronized Throwable fillInStackTrace() {
      return this;
   }

   public JsonWriterException(String message) {
      super(message);
   }

   public JsonWriterException(String message, Throwable cause) {
      super(message, cause);
   }
}
