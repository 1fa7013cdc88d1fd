package app.remote3;

import app.runtime.Callback;

import p00.u1_2;

/**
 * Equality and hash use both fields, so two handlers match only if the callback and the job match.
 */
public final class AcknowledgementHandler {

   public final Callback callback;
   public final u1_2 timeoutJob;

   public AcknowledgementHandler(Callback callback, u1_2 timeoutJob) {
      this.callback = callback;
      this.timeoutJob = timeoutJob;
   }

   @Override
   public boolean equals(Object other) {
      boolean same = true;
      if(this != other) {
         if(other instanceof AcknowledgementHandler) {
            AcknowledgementHandler handler = (AcknowledgementHandler)other;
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
      // For example, hashes 2 and 5 combine to 2*31+5=67.
      return this.callback.hashCode() * 31 + this.timeoutJob.hashCode();
   }

   @Override
   public String toString() {
      return "AcknowledgementHandler(callback=" + this.callback + ", timeoutJob=" + this.timeoutJob + ")";
   }
}
