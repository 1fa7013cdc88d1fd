/*
 * Builds a lookup table that maps each HomeCollectionType constant's ordinal to a case number from
 * 1 to 5, so code can switch on the enum.
 */
package app.console4;

import collection.HomeCollectionType;

public abstract class ChallengeTypeMapping {
    public static final int[] $SwitchMap$collection$HomeCollectionType;

    static {
        // The array is sized from the enum as it exists at run time, and any slot not assigned
        // below keeps the value 0.
        int[] mapping = new int[HomeCollectionType.values().length];
        // Each assignment has its own try, so a constant that is absent at run time throws
        // NoSuchFieldError, leaves its slot at 0 and does not stop the other assignments.
        try {
            mapping[HomeCollectionType.DO_IT_AGAIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeCollectionType.BOOKMARKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeCollectionType.TUTORIALS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeCollectionType.NEW_RELEASES.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[HomeCollectionType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$collection$HomeCollectionType = mapping;
    }
}
