/*
 * Two-argument callback bound to a ProgramOverviewScreenViewModel. It renders one of two
 * ProgramComposablesKt composables for that owner, passing its first argument through as the t_2.
 */
package app.program.ui;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import qx.n_2;

public final class SetupActionStep implements n_2 {

    public final int classId;

    /* Owner */
    public final ProgramOverviewScreenViewModel owner;

    public SetupActionStep(ProgramOverviewScreenViewModel classDef, int value, int value1){
        
        this.classId = value1;

        this.owner = classDef;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        // classId 0 draws programScreen and every other value draws programContent. Both calls
        // pass b_2.D(1) last and return b0_2.a.
        switch (this.classId) {
            case 0:

                ProgramComposablesKt.programScreen(owner, (t_2) p0,
                        b_2.D(1));
                return b0_2.a;
            default:

                ProgramComposablesKt.programContent(owner, (t_2) p0,
                        b_2.D(1)
                );
                return b0_2.a;
        }
    }
}
