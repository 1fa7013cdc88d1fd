/*
 * Builds, once at class load, a table indexed by Discipline ordinal that maps BOXING to 1 and
 * KICKBOXING to 2. Other constants keep 0, as does either entry whose constant raises
 * NoSuchFieldError.
 */
package app.util5;

import app.workout2.Discipline;

/**
 * Ordinal lookup table for switches over {@link Discipline}.
 */
public abstract class BoxingTypeSwitchMap {
    public static final int[] $SwitchMap$app$workout2$Discipline;

    static {
        int[] table = new int[Discipline.values().length];
        try {
            table[Discipline.BOXING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[Discipline.KICKBOXING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$workout2$Discipline = table;
    }
}
