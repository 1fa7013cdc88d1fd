/*
 * Captures a ProgramOverviewScreenState, three booleans, two k callbacks and four a_2 callbacks
 * when constructed. When invoked, it forwards all of them unchanged, together with the t_2 from
 * its first argument, to ProgramComposablesKt.programDetails.
 */
package app.program.ui;

import ax.b0_2;

import app.runtime.b_2;
import app.runtime.t_2;

import qx.a_2;
import qx.k;
import qx.n_2;

public final class SetupFlowStep implements n_2 {

    /* Owner */
    public final ProgramOverviewScreenState owner;

    /**
     * The flags are passed by position as z, z2 and z3. Because all three are boolean, swapping
     * any two changes the programDetails call without a compile error.
     */
    public final boolean flagOne;
    public final boolean flagTwo;

    public final boolean flagThree;

    public final k onPrimaryAction;

    public final k onSecondaryAction;

    public final a_2 onBack;

    public final a_2 onRetry;
    public final a_2 onTrailerClick;

    public final a_2 onHeroAction;

    public SetupFlowStep(ProgramOverviewScreenState screenStates, boolean z, boolean z2, boolean z3,  k function1, k function12, a_2 function0,  a_2 function02, a_2 function03, a_2 function04, int i){
        
        this.owner = screenStates;
        this.flagOne = z;
        this.flagTwo = z2;
        this.flagThree = z3;

        this.onPrimaryAction = function1;
        this.onSecondaryAction = function12;
        this.onBack = function0;

        this.onRetry = function02;

        this.onTrailerClick = function03;
        this.onHeroAction = function04;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {

        ProgramOverviewScreenState screenState = owner;
        boolean z = flagOne;
        boolean z2 = flagTwo;
        boolean z3 = flagThree;

        k function1 = onPrimaryAction;
        k function12 = onSecondaryAction;
        a_2 function0 = onBack;

        a_2 function02 = onRetry;

        a_2 function03 = onTrailerClick;

        a_2 function04 = onHeroAction;

        // Only the first argument is used, and a value that is not a t_2 throws ClassCastException
        // here. The second argument, p1, is ignored.
        t_2 composer = (t_2) p0;


        // The argument order must match the parameter order of programDetails: the state, the
        // three flags in order, the primary and secondary k callbacks, then onBack, onRetry,
        // onTrailerClick and onHeroAction, then the composer and b_2.D(1).
        ProgramComposablesKt.programDetails(
                screenState,
                z, z2,
                z3,
                function1, function12, function0, function02,
                function03,
                function04, composer,
                b_2.D(1));
        return b0_2.a;
    }
}
