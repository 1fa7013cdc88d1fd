/*
 * One-argument callback that takes a Boolean and passes it to AppUtils.dispatchValue, together
 * with one of two fields of its ProgramOverviewScreenViewModel, chosen by classId.
 */
package app.program.ui;

import app.util3.AppUtils;

import ax.b0_2;

import qx.k;

public final class SetupToggleStep implements k {

    public final int classId;

    /* Owner */
    public final ProgramOverviewScreenViewModel owner;

    public SetupToggleStep(ProgramOverviewScreenViewModel classDef, int value){
        
        this.classId = value;

        this.owner = classDef;

    }

    @Override
    public final Object invoke(Object p0) {

        // Unboxing throws NullPointerException on a null argument and ClassCastException on a
        // value that is not a Boolean.
        boolean booleanValue = (Boolean) p0;

        // classId 0 targets owner.showDialog and every other value targets owner.isRefreshing.
        switch (this.classId){
            case 0:
                boolean bValue = booleanValue;
                AppUtils.dispatchValue(bValue, owner.showDialog, null);
                return b0_2.a;
            default:
                bValue = booleanValue;
                AppUtils.dispatchValue(bValue, owner.isRefreshing, null);
                return b0_2.a;
        }
    }
}
