/*
 * Static table indexed by WorkoutType ordinal, filled once at class load. Ordinals 0, 1, 6, 7 and
 * 11 get 1 to 5 in that order, and all other slots stay 0. Writing slot 11 needs at least twelve
 * constants.
 */
package app.workout2;

// Maps workout type ordinals to branch indexes.
public abstract class WorkoutTypeMappingsB {
   public static final int[] $SwitchMap$app$workout2$WorkoutType;

   static {
      int[] mapping = new int[WorkoutType.values().length];
      try {
         // Separate try blocks keep a NoSuchFieldError in one write from skipping the others.
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[6] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[7] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[11] = 5;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$workout2$WorkoutType = mapping;
   }
}
