package app.workout2;

public enum Gender2 {
   MALE(1),
   FEMALE(2),
   UNKNOWN(0);

   private static final ix.a_2 $ENTRIES = k20.b_2.I(values());
   public static final Gender Companion = new Gender();
   /**
    * Numeric key; UNKNOWN is 0 while MALE is 1 and FEMALE is 2.
    */
   private final int key;

   Gender2(int key) {
      this.key = key;
   }

   public final int getKey() {
      return this.key;
   }
}
