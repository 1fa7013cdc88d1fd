/*
 * Static table indexed by WorkoutType ordinal, filled once at class load. Ordinals 0, 1, 4 and 11
 * get 1 to 4 in that order, and all other slots stay 0. Writing slot 11 needs at least twelve
 * constants.
 */
package app.workout2;

// Maps workout type ordinals to branch indexes.
public abstract class WorkoutTypeMappingsC {
   public static final int[] $SwitchMap$app$workout2$WorkoutType;

   static {
      int[] mapping = new int[WorkoutType.values().length];
      try {
         // Each write is guarded on its own against NoSuchFieldError.
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[4] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[11] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$workout2$WorkoutType = mapping;
   }
}
