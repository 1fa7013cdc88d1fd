/*
 * Lookup table indexed by WorkoutType ordinal, filled once when the class initialises. Ordinals 0,
 * 1, 3, 6, 7, 4 and 5 receive 1 through 7 in that order. Every other slot keeps the default 0, so
 * looking up an unlisted ordinal yields 0.
 */
package analytics;

import app.workout2.WorkoutType;
import app.workout2.WorkoutTypeCompanion;

// Maps workout type ordinals to branch indexes.
public abstract class WorkoutTypeMappings {
   public static final int[] $SwitchMap$app$workout2$WorkoutType;

   static {
      // Sized to the number of WorkoutType constants so each ordinal has a slot. The writes below
      // reach index 7, so at least eight constants are needed.
      int[] mapping = new int[WorkoutType.values().length];
      try {
         // Each write sits in its own try, so a NoSuchFieldError in one leaves the others in
         // place.
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[0] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[1] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[3] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[6] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[7] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[4] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         WorkoutTypeCompanion companion = WorkoutType.Companion;
         mapping[5] = 7;
      } catch (NoSuchFieldError e) {}
      // Assigned only after every write, so readers see the complete table.
      $SwitchMap$app$workout2$WorkoutType = mapping;
   }
}
