/*
 * Builds lookup tables, once at class load, that turn an enum constant's ordinal into a small case
 * number for switch statements elsewhere in the package. Each table is an int array sized to the
 * enum's values() count, so every ordinal has a slot, and a slot that is not written keeps 0,
 * which a switch reads as its default case. Each entry is written in its own try block, so a
 * constant missing from the enum at run time raises NoSuchFieldError for that entry alone and
 * leaves the rest of the table intact.
 */
package app.dialogs;

import app.audio.MusicSource;
import app.hardware.DeviceSetup;
import app.model.ProfileGoal;
import app.model.ProfileGoalLookup;
import app.model.TrainerPreference;
import app.music.ui.MusicCategory;
import app.music.ui.MusicCategoryLookup;

public abstract class EnumSwitchMaps {
    /**
     * Indexed by DeviceSetup ordinal: CLASSIC_TRACKERS gives 1, CONSOLE_MOBILE 2, CONSOLE_TV 3,
     * and every other constant 0; for example a lookup with CONSOLE_TV.ordinal() returns 3.
     */
    public static final int[] $SwitchMap$app$hardware$DeviceSetup;
    /**
     * Indexed by MusicSource ordinal: positions 0, 1 and 2 hold 1, 2 and 3, and any further
     * positions hold 0.
     */
    public static final int[] $SwitchMap$app$audio$MusicSource;

    static {
        // Each entry is indexed by ordinal() of the named constant, so the mapping stays tied to
        // that constant even if the enum's order changes.
        int[] deviceOrdinals = new int[DeviceSetup.values().length];
        try {
            deviceOrdinals[DeviceSetup.CLASSIC_TRACKERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            deviceOrdinals[DeviceSetup.CONSOLE_MOBILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            deviceOrdinals[DeviceSetup.CONSOLE_TV.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$hardware$DeviceSetup = deviceOrdinals;
        // This table is filled by fixed positions, so its case numbers follow the declaration
        // order of MusicSource rather than particular constants; it is stored in its field only
        // further down, once its three entries are written.
        int[] sourceOrdinals = new int[MusicSource.values().length];
        try {
            sourceOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MusicSource source = MusicSource.CYNENIX_RADIO;
            sourceOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MusicSource source = MusicSource.CYNENIX_RADIO;
            sourceOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] categoryOrdinals = new int[MusicCategory.values().length];
        try {
            categoryOrdinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            MusicCategoryLookup lookup = MusicCategory.Companion;
            categoryOrdinals[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            MusicCategoryLookup lookup = MusicCategory.Companion;
            categoryOrdinals[7] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            MusicCategoryLookup lookup = MusicCategory.Companion;
            categoryOrdinals[1] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            MusicCategoryLookup lookup = MusicCategory.Companion;
            categoryOrdinals[2] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            MusicCategoryLookup lookup = MusicCategory.Companion;
            categoryOrdinals[4] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            MusicCategoryLookup lookup = MusicCategory.Companion;
            categoryOrdinals[5] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            MusicCategoryLookup lookup = MusicCategory.Companion;
            categoryOrdinals[6] = 8;
        } catch (NoSuchFieldError e) {}
        int[] goalOrdinals = new int[ProfileGoal.values().length];
        try {
            goalOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileGoalLookup lookup = ProfileGoal.Companion;
            goalOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileGoalLookup lookup = ProfileGoal.Companion;
            goalOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ProfileGoalLookup lookup = ProfileGoal.Companion;
            goalOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$audio$MusicSource = sourceOrdinals;
        int[] trainerOrdinals = new int[TrainerPreference.values().length];
        try {
            trainerOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TrainerPreference preference = TrainerPreference.MORE_TRAINER;
            trainerOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] kindOrdinals = new int[DialogKind.values().length];
        try {
            kindOrdinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DialogKind kind = DialogKind.NONE;
            kindOrdinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            DialogKind kind = DialogKind.NONE;
            kindOrdinals[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            DialogKind kind = DialogKind.NONE;
            kindOrdinals[0] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
