/*
 * Pairs an acknowledgement callback with its timeout job, with equality and hashing based on both
 * fields. Both fields are dereferenced directly, so a null callback or timeoutJob makes equals and
 * hashCode throw NullPointerException.
 */
package app.remote3;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;

public final class AcknowledgementHandler {

   public final Function1 callback;
   public final Job timeoutJob;

   public AcknowledgementHandler(Function1 callback, Job timeoutJob) {
      this.callback = callback;
      this.timeoutJob = timeoutJob;
   }

   @Override
   public boolean equals(Object other) {
      boolean same = true;
      if(this != other) {
         if(other instanceof AcknowledgementHandler) {
            AcknowledgementHandler handler = (AcknowledgementHandler)other;
            // Equal only when both the callback and the timeout job are equal, which matches the
            // fields used by hashCode.
            if(this.callback.equals(handler.callback) && this.timeoutJob.equals(handler.timeoutJob)) {
               return same;
            }
         }

         same = false;
      }

      return same;
   }

   @Override
   public int hashCode() {
      // Example: callback hash 2 and job hash 5 give 2 * 31 + 5 = 67.
      return this.callback.hashCode() * 31 + this.timeoutJob.hashCode();
   }

   @Override
   public String toString() {
      return "AcknowledgementHandler(callback=" + this.callback + ", timeoutJob=" + this.timeoutJob + ")";
   }
}
