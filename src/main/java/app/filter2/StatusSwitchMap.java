/*
 * Filled once in the static initialiser and read by index; the array is published only after every
 * slot has been attempted.
 */
package app.filter2;

import app.workout2.WorkoutType;
import workout.WorkoutTypeCompanion;

public abstract class StatusSwitchMap {
    // Maps WorkoutType ordinals to the case labels of switches over it.
    public static final int[] $SwitchMap$workout$WorkoutType;

    static {
        // Sized from values() so each ordinal has a slot; ordinals 0 to 3 get 1 to 4, e.g. ordinal
        // 2 gives 3, and any slot left unset reads 0.
        int[] mapping = new int[WorkoutType.values().length];
        // Each store is wrapped on its own, so a NoSuchFieldError skips only that slot.
        try {
            WorkoutTypeCompanion companion = WorkoutType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            WorkoutTypeCompanion companion = WorkoutType.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            WorkoutTypeCompanion companion = WorkoutType.Companion;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            WorkoutTypeCompanion companion = WorkoutType.Companion;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$workout$WorkoutType = mapping;
    }
}
