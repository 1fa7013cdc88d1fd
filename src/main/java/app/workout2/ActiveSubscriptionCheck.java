/*
 * Function0 that tests one fixed Progress status and returns the answer boxed as a Boolean. The
 * variant chosen at construction decides which test runs.
 */
package app.workout2;

public final class ActiveSubscriptionCheck implements kotlin.jvm.functions.Function0 {
   public final int variant;
   public final Progress status;

   public ActiveSubscriptionCheck(Progress status, int variant) {
      this.variant = variant;
      this.status = status;
   }

   // Variant 0 checks for an active or trialing status, the other for any known non-empty status.
   @Override
   public final Object invoke() {
      boolean fallback = false;
      boolean matches = false;
      boolean result;
      switch(this.variant) {
      case 0:
         Progress active = Progress.ACTIVE;
         Progress current = this.status;
         // For example, TRIALING gives true and NONE gives false.
         if(current == active || current == Progress.TRIALING) {
            matches = true;
         }

         result = matches;
         break;
      default:
         matches = fallback;
         // NONE and UNKNOWN both leave matches false, while a value such as ACTIVE or TRIALING
         // gives true.
         if(this.status != Progress.NONE) {
            matches = fallback;
            if(this.status != Progress.UNKNOWN) {
               matches = true;
            }
         }

         result = matches;
      }

      return Boolean.valueOf(result);
   }
}
