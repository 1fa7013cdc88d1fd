/*
 * Re-runs one of two FilterScreenKt composables with the stored controller and action, so the
 * composition can call it again through a two-argument callback that receives the Composer and an
 * Integer whose value it ignores.
 */
package app.filter2;

import base.Unit;

import runtime.Composer;
import app.runtime.ComposerUtils;

import functions.Function0;
import functions.Function2;

public final class ContentUpdater implements Function2 {

    public final int kind;
    public final ItemListController controller;
    public final Function0 action;
    public final int changedFlags;

    public ContentUpdater(ItemListController itemListController, Function0 function0, int changedFlags, int kind) {
        this.kind = kind;
        this.controller = itemListController;
        this.action = function0;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // OR-ing in 1 sets bit 0 of the stored flags before updateChangedFlags rewrites
                // them, e.g. stored 4 becomes 5; kind 0 draws filterSheet and any other kind draws
                // toggleRow.
                int updateChanged = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.filterSheet(this.controller, this.action, composer, updateChanged);
                break;
            default:
                int updateChanged2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                FilterScreenKt.toggleRow(this.controller, this.action, composer, updateChanged2);
                break;
        }
        return Unit.INSTANCE;
    }
}
