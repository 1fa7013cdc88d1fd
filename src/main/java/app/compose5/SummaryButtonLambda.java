/*
 * Two composable bodies for a program detail screen share one Function2 and are selected by
 * classId. Variant 0 draws a padded, rounded button whose click action is remembered per view
 * model. Variant 1 re-enters ProgramHeader for the same view model.
 */
package app.compose5;

import ax.Unit;

import app.runtime.Composer;

import exercise.ModifierExtensionsKt;

import qx.Function0;
import qx.Function2;

import u0.c2_2;

public final class SummaryButtonLambda implements Function2 {

    // Selects which of the merged lambda bodies runs in invoke.
    public final int classId;

    /**
     * The only captured value, used by both variants.
     */
    public final ProgramDetailViewModel state;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changedFlags = (Integer) changedArg;
                // Whether the body runs is left to T, given bit 0 of the flags and whether the low
                // two bits differ from 2; otherwise the group is skipped.
                if (composer.T(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ProgramDetailViewModel programDetailScreen = this.state;
                    boolean stateChanged = composer.h(programDetailScreen);
                    Object remembered = composer.rememberedValue();
                    // The ScreenAction is rebuilt only when the view model changed or no value was
                    // stored yet, so recompositions reuse one action instance.
                    if (stateChanged || remembered == c1.n_2.a) {
                        remembered = new ScreenAction(programDetailScreen, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 p_start = (Function0) remembered;
                    // The same 16 is used as both padding arguments.
                    float padding = 16;
                    c2_2.b(p_start,
                            androidx.compose.foundation.layout.d_2.i(ModifierExtensionsKt.withShape(androidx.compose.foundation.layout.a_2.m(o1.n_2.a,
                            padding, padding), h0.f_2.a(12)), 46, 0.0F, 2), false, null, null, null, null, null, ProgramScreenKt.programSectionLambda, composer,
                            805306368, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                // The header is always called with flags derived from 1, not from the caller's
                // changed argument.
                int $dirty2 = c1.b_2.updateChangedFlags(1);
                ProgramScreenKt.ProgramHeader(this.state, composer2, $dirty2);
                return Unit.INSTANCE;
        }
    }

    public SummaryButtonLambda(ProgramDetailViewModel programDetailScreen) {
        this.classId = 0;
        this.state = programDetailScreen;
    }

    /**
     * The variant argument is ignored; choosing this overload is what sets classId to 1.
     */
    public SummaryButtonLambda(ProgramDetailViewModel programDetailScreen, int variant) {
        this.classId = 1;
        this.state = programDetailScreen;
    }
}
