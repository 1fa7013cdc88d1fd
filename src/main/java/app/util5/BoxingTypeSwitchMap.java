package app.util5;

import app.workout2.WorkoutType;

/**
 * Ordinal lookup table for switches over a workout's discipline, {@link WorkoutType}.
 */
public abstract class BoxingTypeSwitchMap {
    /**
     * Maps each Discipline ordinal to a case number; entries left at 0 match no case.
     */
    public static final int[] $SwitchMap$app$workout2$Discipline;

    static {
        int[] table = new int[WorkoutType.values().length];
        try {
            table[WorkoutType.BOXING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[WorkoutType.KICKBOXING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$workout2$Discipline = table;
    }
}
