package app.workout2;

public enum BoxingStyle {
   BOXING("boxing"),
   KICKBOXING("kickboxing"),
   STRENGTH("strength"),
   CONDITIONING("conditioning");

   private static final ix.a_2 $ENTRIES = k20.b_2.I(values());
   public static final BoxingStyleCompanion Companion = new BoxingStyleCompanion();
   /**
    * Lowercase key used for serialization.
    */
   private final String key;

   BoxingStyle(String key) {
      this.key = key;
   }
}
