/*
 * Four workout styles, each with a private lowercase key, plus a shared Companion instance and an
 * entries list built from values().
 */
package app.workout2;

public enum BoxingStyle {
   BOXING("boxing"),
   KICKBOXING("kickboxing"),
   STRENGTH("strength"),
   CONDITIONING("conditioning");

   private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   public static final BoxingStyleCompanion Companion = new BoxingStyleCompanion();
   private final String key;

   BoxingStyle(String key) {
      this.key = key;
   }
}
