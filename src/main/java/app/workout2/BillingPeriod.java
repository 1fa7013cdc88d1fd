package app.workout2;

public enum BillingPeriod {
   MONTHLY("monthly"),
   YEARLY("yearly"),
   UNKNOWN("unknown");

   private static final ix.a_2 $ENTRIES = k20.b_2.I(values());
   /**
    * Lowercase key used when the period is stored or sent.
    */
   private final String key;

   BillingPeriod(String key) {
      this.key = key;
   }
}
