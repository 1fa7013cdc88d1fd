/*
 * Re-invocation callback for the filter screen's sections: given the Composer and an Integer, it
 * calls the FilterScreenKt section chosen by kind, passing the stored controller and refreshed
 * changed flags. Nine sections share this one class, with the kind number fixed at construction
 * picking which one a given instance redraws, so adding a section needs both a new case here and a
 * new kind value.
 */
package app.filter2;

import base.Unit;

import runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function2;

public final class ScreenUpdater implements Function2 {

    public final int kind;
    public final ItemListController controller;
    public final int changedFlags;

    public ScreenUpdater(ItemListController itemListController, int changedFlags, int kind) {
        this.kind = kind;
        this.controller = itemListController;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Each case sets bit 0 of the stored flags with | 1 before updateChangedFlags
                // converts them, e.g. stored flags 6 become 7; the cases differ only in which
                // section they call.
                int updateChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.trainerSection(this.controller, composer, updateChanged);
                break;
            case 1:
                int updateChanged2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.workoutTypeSection(this.controller, composer, updateChanged2);
                break;
            case 2:
                int updateChanged3 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.durationChips(this.controller, composer, updateChanged3);
                break;
            case 3:
                int updateChanged4 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.levelSection(this.controller, composer, updateChanged4);
                break;
            case 4:
                int updateChanged5 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.equipmentSection(this.controller, composer, updateChanged5);
                break;
            case 5:
                int updateChanged6 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.bookmarkSection(this.controller, composer, updateChanged6);
                break;
            case 6:
                int updateChanged7 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.durationSection(this.controller, composer, updateChanged7);
                break;
            case 7:
                int updateChanged8 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.sortSection(this.controller, composer, updateChanged8);
                break;
            // Kind 8 and every value outside 0 to 7, negatives included, draw statusFilterChips.
            default:
                int updateChanged9 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.statusFilterChips(this.controller, composer, updateChanged9);
                break;
        }
        return Unit.INSTANCE;
    }
}
