/*
 * Three genders, each paired with an integer key read through getKey: MALE 1, FEMALE 2 and UNKNOWN
 * 0.
 */
package app.workout2;

public enum Gender2 {
   MALE(1),
   FEMALE(2),
   UNKNOWN(0);

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   public static final Gender Companion = new Gender();
   private final int key;

   Gender2(int key) {
      this.key = key;
   }

   public final int getKey() {
      return this.key;
   }
}
