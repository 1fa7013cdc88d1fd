/*
 * Static table indexed by WorkoutType ordinal. Only ordinal 11 maps to 1, every other slot stays
 * 0, and WorkoutType needs at least twelve constants.
 */
package app.workout2;

// Maps workout type ordinals to branch indexes.
public abstract class WorkoutTypeMappingsD {
   public static final int[] $SwitchMap$app$workout2$WorkoutType;

   static {
      int[] mapping = new int[WorkoutType.values().length];
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[11] = 1;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$app$workout2$WorkoutType = mapping;
   }
}
