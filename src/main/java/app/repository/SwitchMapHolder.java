/*
 * Builds an int table once, when the class loads, sized to the number of ItemKind values. Slots 1
 * and 2 hold case numbers 1 and 2, and every other slot stays 0.
 */
package app.repository;

import app.model.ItemKind;
import api.enums.Gender;

// Ordinal lookup tables for switches over ItemKind and Gender.
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$app$model$ItemKind;

    static {
        int[] kindMap = new int[ItemKind.values().length];
        try {
            f30.a_2 entries = ItemKind.entries;
            kindMap[1] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            f30.a_2 entries = ItemKind.entries;
            kindMap[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$model$ItemKind = kindMap;
        int[] genderMap = new int[Gender.values().length];
        try {
            // Each write sits in its own try, so a missing enum constant throws NoSuchFieldError
            // and skips only that one entry.
            genderMap[Gender.MALE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            genderMap[Gender.FEMALE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            genderMap[Gender.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
