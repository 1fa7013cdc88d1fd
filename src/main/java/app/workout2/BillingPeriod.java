/*
 * Three billing periods, each carrying a private lowercase key string.
 */
package app.workout2;

public enum BillingPeriod {
   MONTHLY("monthly"),
   YEARLY("yearly"),
   UNKNOWN("unknown");

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final String key;

   BillingPeriod(String key) {
      this.key = key;
   }
}
