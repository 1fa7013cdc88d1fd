/*
 * Static table indexed by WorkoutType ordinal, filled once at class load. Ordinals 0, 1, 6, 7, 4
 * and 11 get 1 to 6 in that order, and all other slots stay 0. Because slot 11 is written,
 * WorkoutType needs at least twelve constants.
 */
package app.workout2;

// Maps workout type ordinals to branch indexes.
public abstract class WorkoutTypeMappingsA {
   public static final int[] $SwitchMap$app$workout2$WorkoutType;

   static {
      int[] mapping = new int[WorkoutType.values().length];
      try {
         // Each write has its own try, so a NoSuchFieldError in one keeps the rest.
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
         mapping[4] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[11] = 6;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$workout2$WorkoutType = mapping;
   }
}
